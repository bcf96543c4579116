/*
 * Asks for a new master price name and, when the trimmed text is non-empty and differs, ignoring
 * case, from every existing name, saves it and adds it to the list shared with AddPriceDialog.
 * setData must pass the activity, the list, its adapter and its layout manager before show, and
 * without the adapter the dialog dismisses itself on creation. After saving, the adapter redraws
 * and the shared layout manager scrolls to the new last row. Empty or duplicate input shows a
 * toast and keeps the dialog open for another try.
 */
package com.melvoria.housie.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoria.R;
import com.melvoria.common.db.housie.HousiePriceMaster;
import com.melvoria.common.watcher.InitialTextWatcher;
import com.melvoria.common.widget.CustomEditText;
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.ui.activity.AddPriceActivity;
import com.melvoria.housie.ui.adapter.AddPriceAdapter;

import java.util.List;

public class NewPriceDialog extends DialogFragment {
    @BindView(R.id.et_enter_new_price)
    CustomEditText etEnterNewPrice;
    @BindView(R.id.tv_dialog_own_ok)
    CustomTextView tvDialogOwnOk;
    @BindView(R.id.tv_dialog_own_cancel)
    CustomTextView tvDialogOwnCancel;
    private AddPriceActivity addPriceActivity;
    private List<HousiePriceMaster> priceMasterList;
    private AddPriceAdapter addPriceAdapter;
    /**
     * Belongs to AddPriceDialog's RecyclerView; used here only to scroll to the added row.
     */
    private RecyclerView.LayoutManager layoutManager;

    public NewPriceDialog() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog that the system recreates without setData has nothing to work on, so it closes.
        if (addPriceAdapter == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_new_price, container, false);
        ButterKnife.bind(this, view);
        etEnterNewPrice.addTextChangedListener(new InitialTextWatcher(etEnterNewPrice, " "));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick({R.id.tv_dialog_own_ok, R.id.tv_dialog_own_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_own_ok:
                addNewPrice();
                break;
            case R.id.tv_dialog_own_cancel:
                dismiss();
                break;
        }
    }

    private void addNewPrice() {
        // Set when any existing name matches; while it is true nothing is saved.
        Boolean isSame = false;
        // Because of trim, whitespace-only input such as "   " counts as empty and only shows the
        // toast.
        if (TextUtils.isEmpty(etEnterNewPrice.getText().toString().trim())) {
            Toast.makeText(addPriceActivity, R.string.please_enter_new_price_name, Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < priceMasterList.size(); i++) {
                // The match ignores case: typing "full house" when "Full House" is stored counts
                // as a duplicate.
                if (etEnterNewPrice.getText().toString().trim().equalsIgnoreCase(priceMasterList.get(i).getMasterPriceName())) {
                    isSame = true;
                    Toast.makeText(addPriceActivity, R.string.price_already_added, Toast.LENGTH_SHORT).show();
                }
            }
            if (!isSame) {
                // The stored name is the trimmed text compared above.
                HousiePriceMaster priceMaster = new HousiePriceMaster(etEnterNewPrice.getText().toString().trim());
                // The record is saved to the database before it goes into the in-memory list and
                // the adapter.
                priceMaster.save();
                priceMasterList.add(priceMaster);
                addPriceAdapter.notifyDataSetChanged();
                dismiss();
                // The new item is last, so with 5 entries after adding, this scrolls to position
                // 4; the layout manager belongs to AddPriceDialog, which is still on screen after
                // this dialog closes.
                layoutManager.scrollToPosition(priceMasterList.size() - 1);
            }
        }
    }

    public void setData(AddPriceActivity addPriceActivity, List<HousiePriceMaster> priceMasterList, AddPriceAdapter addPriceAdapter, RecyclerView.LayoutManager layoutManager) {
        this.addPriceActivity = addPriceActivity;
        this.priceMasterList = priceMasterList;
        this.addPriceAdapter = addPriceAdapter;
        this.layoutManager = layoutManager;
    }
}
