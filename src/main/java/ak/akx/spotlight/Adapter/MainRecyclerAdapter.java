/*
 * Builds the outer vertical list of categories, where each Main item becomes either a native ad
 * slot or a titled row holding its own horizontal ContentRecyclerAdapter. getItemViewType picks
 * the kind from the item's name, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either starts a native ad load or sets the title and calls loadContentData.
 * loadContentData reads Main/{id}/Content asynchronously and attaches a new inner adapter only if
 * the holder is still bound to the same position. A loaded native ad is filled into an inflated
 * UnifiedNativeAdView by mapUnifiedNativeAdToLayout.
 */
package ak.akx.spotlight.Adapter;

import ak.akx.spotlight.Model.Content;
import ak.akx.spotlight.Model.Main;
import ak.akx.spotlight.R;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.t.v;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.d.b.a.a.b_2;
import d.d.b.a.g.a.ja0;
import d.d.b.a.g.a.kg0;
import d.d.b.a.g.a.p20;
import d.d.b.a.g.a.qa0;
import d.d.b.a.g.a.z20;
import d.d.d.k.a_2;
import d.d.d.k.e_2;
import d.d.d.k.f0.l;
import d.d.d.k.f_2;
import d.d.d.k.k;
import d.d.d.k.x;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerAdapter.MainViewHolder> {
    public List<Main> mainList ;
    public Context mContext ;

    /**
     * View-type codes returned by getItemViewType: ITEM for category rows, NATIVE for ad slots.
     */
    public static int ITEM = 0;
    public static  int NATIVE = 1;

    /**
     * Used by loadContentData to build the Main/{id} document reference.
     */
    public k firebaseFirestore =k.b();

    @Override
    public int getItemCount() {
        return mainList.size();
    }
    public  class MainViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView contentRecycler ;
        public TextView title ;
        public MainViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mainTitle);
            contentRecycler = itemView.findViewById(R.id.contentRecyclerView);

        }
    }

    /**
     * Extends MainViewHolder so both kinds fit the adapter's single holder type; onBindViewHolder
     * casts back to it only on the NATIVE branch.
     */
    public  class NativeAdViewHolder extends MainViewHolder {
        public RelativeLayout adContainer ;
        public NativeAdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.relativeLayout22);
        }
    }
    public MainRecyclerAdapter(Context mContext, List<Main> mainList) {
        this.mContext = mContext ;
        this.mainList = mainList ;
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose name equals exactly "nativeAd" becomes an ad slot and none of its other
        // fields are read; getName() must not return null.
        if (mainList.get(position).getName().equals("nativeAd")){
            return  NATIVE ;
        }
        return ITEM;
    }



    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NATIVE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad, parent, false);
            return new NativeAdViewHolder(view);        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_recycler_layout, parent, false);
            return new MainViewHolder(view);
        }
    }



    /**
     * Fetches Main/{id}/Content on every bind and builds a fresh inner adapter each time. The main
     * id becomes that adapter's mainId, so unlock keys are scoped per category.
     */
    public void loadContentData(final int position , final MainViewHolder holder){
        // Filled inside the success callback and handed to the new inner adapter.
        final List<Content> contents= new ArrayList<>();
        // Clears the adapter left from the holder's previous row so its frames are not shown while
        // this fetch runs.
        holder.contentRecycler.setAdapter(null);
        e_2 dr = firebaseFirestore.a("Main").a(mainList.get(position).getId());
        // fetch the "Content" sub-collection of this main item
        v.b("Content", "Provided collection path must not be null.");
        new a_2(dr.a.b.a(l.b("Content")), dr.b).a().a(new d.d.b.a.k.e_2() {
            @Override
            public void a(Object o) {
                // The success callback receives the result as a plain Object and casts it to the
                // query result type.
                x queryDocumentSnapshots = (x) o;
                // On an empty result no adapter is set and the row stays empty. A result that
                // comes after the holder was bound to another row is dropped.
                if (!queryDocumentSnapshots.isEmpty() && holder.getAdapterPosition() == position) {
                    // Each document is mapped onto a Content object, in result order.
                    for (f_2 snapshot : queryDocumentSnapshots.b()) {
                        Content content = snapshot.a(Content.class);
                        contents.add(content);
                    }
                    ContentRecyclerAdapter adapter = new ContentRecyclerAdapter(mContext, contents, mainList.get(position).getId());
                    holder.contentRecycler.setAdapter(adapter);
                    // The frames scroll sideways inside each row.
                    holder.contentRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                }
            }

        });
    }

    @Override
    public void onBindViewHolder(@NonNull final MainViewHolder holder, final int position) {
        // A new native ad is requested on every bind of an ad slot, including rebinds after
        // scrolling; the listener writes into the holder captured here.
        if (getItemViewType(position) == NATIVE){
                String adUnitId = mContext.getString(R.string.native_ad);
                v.a(mContext, "context cannot be null");
                z20 loaderBuilder = p20.i.b.a(mContext, adUnitId, new kg0());
                d.d.b.a.a.l.k.a_2 nativeAdListener = new d.d.b.a.a.l.k.a_2() {
                    @Override
                    public void a(d.d.b.a.a.l.k nativeAd) {
                        // Inflated with no parent, then added to adContainer after clearing it, so
                        // a later ad for the same holder replaces the earlier one.
                        UnifiedNativeAdView adview = (UnifiedNativeAdView) LayoutInflater.from(mContext).inflate(R.layout.ad_layout, null);
                        mapUnifiedNativeAdToLayout(nativeAd, adview);
                        ((NativeAdViewHolder) holder).adContainer.removeAllViews();
                        ((NativeAdViewHolder) holder).adContainer.addView(adview);
                    }
                };
                // A RemoteException while adding the listener is only logged and the build goes
                // on; one while building leaves adLoader null, which skips the request below.
                try {
                    loaderBuilder.a(new qa0(nativeAdListener));
                } catch (RemoteException e) {
                    v.c("Failed to add google native ad listener", e);
                }
                b_2 adLoader;
                try {
                    adLoader = new b_2(mContext, loaderBuilder.i1());
                } catch (RemoteException e) {
                    v.b("Failed to build AdLoader.", e);
                    adLoader = null;
                }
                d.d.b.a.a.c_2.a_2 requestBuilder = new d.d.b.a.a.c_2.a_2();
                // Registers the same test device id resource that the rewarded request uses.
                requestBuilder.a.d.add(mContext.getString(R.string.test_device_id));
                if (adLoader != null) {
                    adLoader.a(requestBuilder.a());
                }

        }else if (getItemViewType(position) == ITEM ){
            // Title and content fetch happen only for ITEM rows.
            holder.title.setText(mainList.get(position).getName());
            loadContentData(position, holder);
        }




    }

    /**
     * Registers each asset view with adview before filling it; the body, call-to-action and
     * advertiser views are hidden with GONE when their value is null, and the headline is set with
     * no check.
     */
    public void mapUnifiedNativeAdToLayout(d.d.b.a.a.l.k adNative, UnifiedNativeAdView adview) {
        adview.setHeadlineView(adview.findViewById(R.id.ad_headline));
        adview.setBodyView(adview.findViewById(R.id.ad_body));
        adview.setCallToActionView(adview.findViewById(R.id.ad_call_to_action));
        adview.setIconView(adview.findViewById(R.id.ad_app_icon));
        adview.setAdvertiserView(adview.findViewById(R.id.ad_advertiser));

        ((TextView) adview.getHeadlineView()).setText(adNative.d());
        if (adNative.b() == null) {
            adview.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) adview.getBodyView()).setText(adNative.b());
        }
        if (adNative.c() == null) {
            adview.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) adview.getCallToActionView()).setText(adNative.c());
        }

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        ja0 nativeAdImpl = (ja0) adNative;
        // The icon comes from field c_4 of ja0 after a cast, so adNative must be a ja0 or the cast
        // throws; that field's b supplies the drawable.
        if (nativeAdImpl.c_4 == null) {
            adview.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adview.getIconView()).setImageDrawable(
                    nativeAdImpl.c_4.b);
        }

        if (adNative.a() == null) {
            adview.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adview.getAdvertiserView()).setText(adNative.a());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adview.setNativeAd(adNative);
    }


}
