package com.didi.nav.sdk.driver.carpool.route;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.didi.nav.sdk.common.core.NavContract;
import com.didi.nav.sdk.common.core.TripHost;

/**
 * The carpool navigation page: hosts the carpool trip and passes its model's routes on with the
 * carpool wording.
 */
public class CarpoolFragment extends Fragment implements TripHost {
    Context context;
    final CarpoolTrip helper = new CarpoolTrip(this);
    private NavContract.Model model;

    /** The model whose routes the page shows; set before the page is created. */
    public void setModel(NavContract.Model model) {
        this.model = model;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model != null) {
            model.setRouteListener(new CarpoolRouteListener(this));
        }
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.setRouteListener(null);
        }
        super.onDestroy();
    }
}
