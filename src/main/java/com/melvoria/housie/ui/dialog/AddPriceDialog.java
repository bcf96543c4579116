/*
 * Shows the stored master price list in a dialog without a title bar, where the user can add a new
 * price through NewPriceDialog, confirm with OK, or cancel. setData must supply the activity and
 * the list before the dialog is shown, and onCreateView closes the dialog when the list is
 * missing. initView builds one adapter and layout manager over that same list object and hands all
 * three to NewPriceDialog, so a price added there appears in this dialog's RecyclerView. OK calls
 * AddPriceActivity.setPriceList(true, null) before dismissing, while cancel only dismisses.
 */
package com.melvoria.housie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoria.R;
import com.melvoria.common.db.housie.HousiePriceMaster;
import com.melvoria.common.widget.CustomTextView;
import com.melvoria.housie.ui.activity.AddPriceActivity;
import com.melvoria.housie.ui.adapter.AddPriceAdapter;

import java.util.List;

public class AddPriceDialog extends DialogFragment {
    @BindView(R.id.tv_dialog_new_price)
    CustomTextView tvDialogNewPrice;
    @BindView(R.id.tv_dialog_ok)
    CustomTextView tvDialogOk;
    @BindView(R.id.tv_dialog_cancel)
    CustomTextView tvDialogCancel;
    @BindView(R.id.rv_add_price)
    RecyclerView rvAddPrice;
    private AddPriceActivity addPriceActivity;
    private List<HousiePriceMaster> priceMasterList;
    /**
     * Created in initView rather than in setData, because the RecyclerView exists only after
     * binding; both are later passed to NewPriceDialog so it can refresh and scroll this list.
     */
    private AddPriceAdapter addPriceAdapter;
    private RecyclerView.LayoutManager layoutManager;

    public AddPriceDialog() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog that the system recreates without setData has nothing to work on, so it closes.
        if (priceMasterList == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_add_price, container, false);
        // Binding fills the @BindView fields and wires onViewClicked; rvAddPrice is null until
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, which initView needs because it uses
        // rvAddPrice at once.
        initView();
    }

    private void initView() {
        // The adapter is given the same list reference that NewPriceDialog appends to, so its
        // notifyDataSetChanged call shows the new entry here.
        addPriceAdapter = new AddPriceAdapter(addPriceActivity, priceMasterList);
        layoutManager = new LinearLayoutManager(addPriceActivity);
        rvAddPrice.setLayoutManager(layoutManager);
        rvAddPrice.setAdapter(addPriceAdapter);
        rvAddPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hide Keyboard Here
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Any touch on the list closes the soft keyboard, using the touched view's window
                // token.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls
                // and its items still get the event.
                return false;
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window gets its content, and DialogFragment sets
        // the content only after onCreateDialog returns, so this is the place to drop the title
        // bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick({R.id.tv_dialog_new_price, R.id.tv_dialog_ok, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_new_price:
                NewPriceDialog newPriceDialog = new NewPriceDialog();
                newPriceDialog.setCancelable(false);
                // The list, adapter and layout manager are passed together; the new dialog needs
                // all of them to save, refresh and scroll.
                newPriceDialog.setData(addPriceActivity, priceMasterList, addPriceAdapter, layoutManager);
                // The cast requires the host context to be an AddPriceActivity; any other host
                // throws ClassCastException.
                newPriceDialog.show(((AddPriceActivity) getContext()).getSupportFragmentManager(), NewPriceDialog.class.getName());
                break;

            case R.id.tv_dialog_ok:
                // The activity is called before dismiss, while this fragment is still attached.
                addPriceActivity.setPriceList(true, null);
                dismiss();
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }

    public void setData(AddPriceActivity addPriceActivity, List<HousiePriceMaster> priceMasterList) {
        this.addPriceActivity = addPriceActivity;
        this.priceMasterList = priceMasterList;
    }
}
