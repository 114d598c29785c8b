package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs;

import androidx.fragment.app.Fragment;

import com.peltelin.driver.home.banner.internal.ChildBannerEventListener;
import com.peltelin.driver.home.banner.model.PopupBannerItem;

/**
 * A page of the popup banner: its item, and the listener that its close events go to.
 */
public abstract class PopupBannerItemFragment extends Fragment {
    private ChildBannerEventListener listener;

    public abstract PopupBannerItem.Data getData();

    public ChildBannerEventListener getListener() {
        return listener;
    }

    public void setListener(ChildBannerEventListener listener) {
        this.listener = listener;
    }
}
