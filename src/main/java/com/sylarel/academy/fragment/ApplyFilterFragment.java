/*
 * Shows a bottom sheet of rating filter choices (all, or one to five) and keeps the choice in
 * preferences under "rating", with 0 standing for all. Each check in the AdvRadioGroup writes its
 * value at once, so the stored value changes before the user presses apply. Pressing apply reads
 * the value back, hands it to the RefreshAllItemList callback and closes the sheet. On open, the
 * button that matches the stored value is checked.
 */
package com.sylarel.academy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.interfaces.RefreshAllItemList;
import com.sylarel.academy.manager.AdvRadioGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ApplyFilterFragment extends BottomSheetDialogFragment implements View.OnClickListener, AdvRadioGroup.OnButtonCheckedListener {

    RadioButton one,two,three,four,five,all;
    PrefsHelper db;
    /**
     * Callback that receives the chosen rating; the one-argument constructor sets it, and when it
     * is still null onAttach takes it from the host activity.
     */
    RefreshAllItemList refreshAllItemList;
    Button apply_filter;

    public ApplyFilterFragment() {
    }

    public ApplyFilterFragment(RefreshAllItemList applyAllFilter) {
        this.refreshAllItemList=applyAllFilter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Re-created by the system, the sheet takes back its host activity as the callback.
        if(refreshAllItemList==null){
            refreshAllItemList=(RefreshAllItemList)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences helper is created here, before onCreateView, because init reads the
        // stored rating from it to pick the checked button.
        db=new PrefsHelper(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.bottom_apply_filter,container,false);
        init(view);
        return view;
    }

    private void init(View view) {
        // The group wraps the layout's container view; the six buttons are still looked up one by
        // one because the restore switch below checks them by field.
        AdvRadioGroup group=new AdvRadioGroup(view.findViewById(R.id.group));


        one=view.findViewById(R.id.one);
        two=view.findViewById(R.id.two);
        three=view.findViewById(R.id.three);
        four=view.findViewById(R.id.four);
        five=view.findViewById(R.id.five);
        all=view.findViewById(R.id.all);

        apply_filter=view.findViewById(R.id.apply_filter);
        apply_filter.setOnClickListener(this);


        group.setOnButtonCheckedListener(this);



         // Example: a stored 3 checks the three button; a value outside 0 to 5 matches no case and
         // leaves every button unchecked.
         int filter=db.getPref("rating",0);

         switch (filter){
             case 0:
                 all.setChecked(true);
                 break;
             case 1:
                 one.setChecked(true);
                 break;
             case 2 :
                 two.setChecked(true);
                 break;
             case 3 :
                 three.setChecked(true);
                 break;
             case 4 :
                 four.setChecked(true);
                 break;
             case 5 :
                 five.setChecked(true);
                 break;
         }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.apply_filter:
                // The rating sent is read from preferences, not from the buttons, so it is
                // whatever onButtonChecked last saved, or 0 if nothing was ever saved.
                refreshAllItemList.refreshApplyFilter(db.getPref("rating",0));
                getDialog().dismiss();
                break;
        }

    }

    @Override
    public void onButtonChecked(CompoundButton button) {
        // Maps each button ID to its rating: all saves 0, one to five save 1 to 5, and any other
        // ID saves nothing.
        switch (button.getId()){
            case R.id.all:
                db.savePref("rating",0);
                break;
            case R.id.one:
                db.savePref("rating",1);
                break;
            case R.id.two:
                db.savePref("rating",2);
                break;
            case R.id.three:
                db.savePref("rating",3);
                break;
            case R.id.four:
                db.savePref("rating",4);
                break;
            case R.id.five:
                db.savePref("rating",5);
                break;
        }
    }
}
