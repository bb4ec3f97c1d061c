package com.theartofdev.edmodo.cropper;

/** Replacement for the cropper's view; only its guidelines enum is used. */
public class CropImageView {
    public enum d_2 {
        OFF, ON_TOUCH, ON
    }
}
