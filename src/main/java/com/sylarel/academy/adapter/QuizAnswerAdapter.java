/*
 * Lists the answer options of one quiz question as radio rows and tracks which one is chosen. The
 * question is the entry of questionList at main_position, and its saved answer string decides the
 * mode. While that string is empty, tapping a row selects it, reports its 1-based number to
 * AnswerSelectListner and redraws. Once the string holds a number, every row is disabled and only
 * the saved option is shown checked with the selected border.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.AnswerSelectListner;
import com.sylarel.academy.model.quizsection.Options;
import com.sylarel.academy.model.quizsection.Quiz_question_answer;

import java.util.ArrayList;

public class QuizAnswerAdapter extends RecyclerView.Adapter<QuizAnswerAdapter.ViewHolder> {

    private ArrayList<Options> data = new ArrayList<>();
    private ArrayList<Quiz_question_answer> questionList = new ArrayList<>();
    int main_position;

    Context activity;
    AnswerSelectListner listner;
    /**
     * Zero-based index of the chosen option, or -1 when none has been chosen in this adapter.
     */
    private int selectedPosition = -1;
    int correctAnswer;

    public QuizAnswerAdapter(Context activity, ArrayList<Options> data, ArrayList<Quiz_question_answer> questionList, int correct_answers_no, AnswerSelectListner listner, int position) {
        this.data = data;
        this.activity = activity;
        this.correctAnswer = correct_answers_no;
        this.listner = listner;
        this.questionList = questionList;
        this.main_position = position;
    }

    @Override
    public void onBindViewHolder(@NonNull QuizAnswerAdapter.ViewHolder holder, int position) {

        holder.title.setText(data.get(position).getText());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored once the question has a saved answer. getSaveQuestion() must
                // not be null here, since isEmpty is called on it.
                if (questionList.get(main_position).getSaveQuestion().isEmpty()) {
                    selectedPosition = position;
                    // The listener gets a 1-based number, so the first option reports 1 and 0
                    // stays free to mean no choice.
                    listner.setValue(selectedPosition + 1);
                    // All rows are redrawn so the previous choice loses its check and border.
                    notifyDataSetChanged();
                }
            }
        });
        String saveQuestion = questionList.get(main_position).getSaveQuestion();
        if (!saveQuestion.isEmpty()) {
            // Saved answers are 1-based strings, so "2" gives index 1 and the second option is
            // checked. The string must hold an integer, or parseInt throws.
            selectedPosition = Integer.parseInt(saveQuestion) - 1;
            if (selectedPosition == position) {
                holder.title.setEnabled(false);
                holder.title.setChecked(true);
                holder.linear_answer.setBackground(ContextCompat.getDrawable(activity, R.drawable.input_selected_border));

            } else {
                holder.linear_answer.setBackground(ContextCompat.getDrawable(activity, R.drawable.input_border));
                holder.title.setEnabled(false);
                holder.title.setChecked(false);

            }
        } else {
            // Before submit, only the row at selectedPosition is checked and highlighted. Every
            // other row is reset explicitly because holders are reused.
            if (selectedPosition == position) {
                holder.linear_answer.setBackground(ContextCompat.getDrawable(activity, R.drawable.input_selected_border));
                holder.title.setChecked(true);
            } else {
                holder.linear_answer.setBackground(ContextCompat.getDrawable(activity, R.drawable.input_border));
                holder.title.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public QuizAnswerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.row_answer, parent, false);
        return new QuizAnswerAdapter.ViewHolder(view);
    }

    /**
     * Holds the radio button, which both shows the option text and takes taps, and the layout
     * whose border marks the selection.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton title;
        LinearLayout linear_answer;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.answerCheck);
            linear_answer = view.findViewById(R.id.linear_answer);
        }
    }


}
