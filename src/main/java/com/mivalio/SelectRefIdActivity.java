/*
 * Shows a fixed list of countries in a RecyclerView and lets the user pick one marketplace. The
 * user's pick is saved as the marketplace reference ID, and the app restarts at SplashActivity.
 * onCreate fills the shared referenceIdData field through getCountries, so the list exists before
 * the adapter's selectReferenceId callback changes it. The button handler needs a pick first, then
 * clears storefront data, stores the ID and hands over to the splash screen.
 */
package com.mivalio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kikidrop.customer.R;
import com.mivalio.adapters.SelectReferenceIdAdapter;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.models.ReferenceIdData;
import com.mivalio.utility.Utils;

import java.util.ArrayList;

public class SelectRefIdActivity extends BaseActivity implements SelectReferenceIdAdapter.SelectRefId, View.OnClickListener {
    private Button btnSelectCountry;
    private boolean isGrid = false;
    private SelectReferenceIdAdapter selectReferenceIdAdapter;
    private ArrayList<ReferenceIdData> referenceIdData;

    private String selectedRefId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty access token sends the user to the splash screen instead of the country
        // choice.
        if (!Dependencies.getAccessToken(this).isEmpty()) {
            finish();
            startActivity(new Intent(this, SplashActivity.class));
        }
        setContentView(R.layout.activity_select_reference_id);
        btnSelectCountry = findViewById(R.id.btnSelectCountry);
        btnSelectCountry.setOnClickListener(this);
        RecyclerView rvRefIdList = findViewById(R.id.rvRefIdList);
        rvRefIdList.setLayoutManager(new LinearLayoutManager(this));

        selectReferenceIdAdapter = new SelectReferenceIdAdapter(getCountries(), this, isGrid);
        rvRefIdList.setAdapter(selectReferenceIdAdapter);
    }


    @Override
    public void selectReferenceId(String refId, int index) {
        // All flags are cleared before index is marked, so only one row is selected; for example,
        // picking row 1 after row 0 unsets row 0.
        for (int i = 0; i < referenceIdData.size(); i++) {
            referenceIdData.get(i).setSelected(false);
        }
        referenceIdData.get(index).setSelected(true);
        selectedRefId = refId;
        selectReferenceIdAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSelectCountry) {
            // Null or empty means no row has been tapped yet, so the user gets a toast and stays
            // here.
            if (selectedRefId == null || selectedRefId.isEmpty()) {
                Utils.toast(this, "Select your country first");
                return;
            }
            // Cached storefront data is cleared before the new reference ID is stored and the
            // splash screen starts.
            StorefrontCommonData.clearData();
            Dependencies.setMarketplaceReferenceId(selectedRefId);
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

    /**
     * Assigns the field and returns it, so selectReferenceId edits the list that was handed to the
     * adapter; both entries start unselected.
     */
    private ArrayList<ReferenceIdData> getCountries() {
// Replace With your marketplace referenceId
        referenceIdData = new ArrayList<>();
        referenceIdData.add(new ReferenceIdData("Djibouti", R.mipmap.ic_flag_djibouti, "YOUR_DJIBOUTI_MARKETPLACE_REFERENCE_ID", false));

        referenceIdData.add(new ReferenceIdData("Somaliland", R.mipmap.ic_flag_somaliland, "YOUR_SOMALILAND_MARKETPLACE_REFERENCE_ID", false));
        return referenceIdData;
    }
}
