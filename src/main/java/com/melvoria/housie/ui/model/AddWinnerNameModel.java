package com.melvoria.housie.ui.model;

import android.view.View;
import android.widget.EditText;

import com.melvoria.R;

/**
 * One winner name field of a price in the winner dialog. The name is read from the row's field
 * when asked, so it is always what the user has typed so far.
 */
public class AddWinnerNameModel {

    private View row;
    private String priceName;

    public AddWinnerNameModel(View row) {
        this.row = row;
    }

    public String getName() {
        EditText etName = row.findViewById(R.id.et_more_winner_name);
        return etName.getText().toString().trim();
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }
}
