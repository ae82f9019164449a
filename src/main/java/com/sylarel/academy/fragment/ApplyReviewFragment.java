/*
 * Shows a bottom sheet where the user rates a course and writes a review, then passes both to an
 * ApplyReview callback. The constructor puts the position and the MyCourses item (as Gson JSON)
 * into the arguments, and onCreate reads them back, so the sheet can be rebuilt from its arguments
 * alone. Labels and warning messages come from the LanguageArr JSON kept under "lang_data" in
 * preferences. Publishing needs a non-zero rating and non-empty text; otherwise a toast is shown
 * and the sheet stays open.
 */
package com.sylarel.academy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.interfaces.ApplyReview;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.model.category.MyCourses;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ApplyReviewFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    ApplyReview applyReview;
    PrefsHelper db;
    LanguageArr langResponse;
    int position;
    MyCourses item;

    TextView  courseName,instructorName,label_how_would_you_rate,write_public_review;
    Button nextPublish;
    RatingBar ratingBar;
    EditText edtInput;

    public ApplyReviewFragment() {
    }

    /**
     * Besides setting the fields, the position and item go into the arguments, and onCreate then
     * overwrites both fields with the values decoded from there.
     */
    public ApplyReviewFragment(ApplyReview applyReview, int adapterPosition, MyCourses item) {

        this.applyReview=applyReview;
        this.position=adapterPosition;
        this.item=item;
        Bundle args=new Bundle();
        args.putInt("position",adapterPosition);
        args.putString("item",new Gson().toJson(item));
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Re-created by the system, the sheet takes back the My courses tab that shows it.
        if(applyReview==null){
            applyReview=(ApplyReview)getParentFragmentManager().findFragmentById(R.id.frame_container);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position=getArguments().getInt("position");
        // The item is decoded again from its JSON form on every create, including after the system
        // re-creates the sheet and the fields set by the constructor are lost.
        item=new Gson().fromJson(getArguments().getString("item"),MyCourses.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_review_course,container,false);
        init(view);
        return view;
    }

    private void init(View view) {
        db=new PrefsHelper(getActivity());
        // The language data is read as JSON text and decoded into LanguageArr; labelTextValue and
        // onClick take every label and message from it.
        String data=db.getPref("lang_data","");
        langResponse=getLangResponse(data);

        nextPublish=view.findViewById(R.id.nextPublish);
        ratingBar=view.findViewById(R.id.ratingBar);
        edtInput=view.findViewById(R.id.edtInput);
        instructorName=view.findViewById(R.id.instructorName);
        courseName=view.findViewById(R.id.courseName);
        label_how_would_you_rate=view.findViewById(R.id.label_how_would_you_rate);
        write_public_review=view.findViewById(R.id.write_public_review);

        nextPublish.setOnClickListener(this);

        courseName.setText(item.getTitle());
        // The instructor name is shown with a leading tilde, so a name "Sam" appears as "~Sam".
        instructorName.setText("~"+item.getInstructor_name());

        // A saved review and rating are filled in, so editing starts from the earlier values; a
        // rating of 0.0 counts as none and leaves the bar at its default.
        if(item.getReview()!=null){
            edtInput.setText(item.getReview());
        }

        if(item.getRating()!=0.0) {
            if (item.getRating() != 0.0) {
                ratingBar.setRating(item.getRating());
            }
        }

        labelTextValue();

    }

    private void labelTextValue() {
        nextPublish.setText(langResponse.getLabel_publish());
        write_public_review.setText(langResponse.getLabel_public_review());
        label_how_would_you_rate.setText(langResponse.getLabel_rate());
    }

    private LanguageArr getLangResponse(String data) {
        Gson gson=new Gson();
        // The TypeToken gives Gson the LanguageArr type to decode into.
        Type type=new TypeToken<LanguageArr>(){}.getType();
        return gson.fromJson(data,type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nextPublish:
                // The rating is checked first and the text second, so when neither is set only the
                // rating message is shown.
                if(ratingBar.getRating()==0) {
                    Toast.makeText(getActivity(), langResponse.getPlease_select_rating(), Toast.LENGTH_LONG).show();
                }else if(edtInput.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),langResponse.getPlease_share_public_review(),Toast.LENGTH_LONG).show();
                }
                else{
                    // The sheet is dismissed first, then the callback gets the rating, the text,
                    // the position and the item (a copy read back from the arguments).
                    getDialog().dismiss();
                    applyReview.ratingValue(ratingBar.getRating(),edtInput.getText().toString(),position,item);
                }
                break;

        }
    }

}
