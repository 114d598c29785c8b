/*
 * Web page of the popup banner. onCreate reads the item from the arguments; onViewCreated builds a
 * new web view inside the layout's container, sends its clicks to one click listener and posts a
 * task with that same listener; onDestroyView destroys the web view again. loadPage works only
 * between those two, as it hands the current web view to the loader.
 */
package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.onehybrid.container.FusionWebView;
import com.peltelin.driver.R;
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener;
import com.peltelin.driver.home.banner.model.PopupBannerItem;

/**
 * A web page of the popup banner: its item's page in the web container, a click on it going to
 * ClickListener, the close button closing the page.
 */
public class PopupWebViewFragment extends PopupBannerItemFragment {
    PopupBannerItem.Data bannerData;
    FusionWebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment was created without arguments, so the item
        // must be put under KEY_DATA before the fragment is added.
        bannerData = (PopupBannerItem.Data) requireArguments().getSerializable(PopupImageArgsKt.KEY_DATA);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_popup_web, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = new FusionWebView(view.getContext());
        ((FrameLayout) view.findViewById(R.id.web_container)).addView(webView);
        ClickListener clickListener = new ClickListener(this);
        webView.setOnClickListener(clickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
        // Posted rather than run at once, so the task runs on the main thread after onViewCreated
        // has returned.
        webView.post(new PopupHostRunnable(clickListener));
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before the fragment's view goes, and a new one is built on the
        // next onViewCreated.
        webView.getWebView().destroy();
        super.onDestroyView();
    }

    @Override
    public PopupBannerItem.Data getData() {
        return bannerData;
    }

    /** Loads the item's page. */
    public void loadPage() {
        new PopupWebViewLoader(webView, this).run();
    }

    /** Closes the whole popup. */
    public void finishPopup() {
        ChildBannerEventListener listener = getListener();
        if (listener != null) {
            listener.closeAll();
        }
    }
}
