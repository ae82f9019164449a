/*
 * Shows one quiz question per row, each with a nested RecyclerView of answer options driven by
 * QuizAnswerAdapter. A choice in the nested list reports a 1-based option number back here, where
 * it is held in valueSave and forwarded to AnswerSelectListner. Pressing the row's button checks
 * that number against the question's correct answer number and stores the result and the chosen
 * number on the question. It then tells QuizItemListner to move on and rebinds all rows so the
 * answered question locks.
 */
package com.sylarel.academy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.AnswerSelectListner;
import com.sylarel.academy.interfaces.QuizItemListner;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.model.quizsection.Quiz_question_answer;

import java.util.ArrayList;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.ViewHolder> {

    private Context context;
    ArrayList<Quiz_question_answer> questionList;
    QuizItemListner listner;
    LanguageArr langResponse;
    AnswerSelectListner answerSelectListner;
    /**
     * Holds the last chosen option number and is shared by all rows. 0 means nothing is chosen,
     * otherwise 1 is the first option, 2 the second and so on. It is reset to 0 after each submit.
     */
    int valueSave;

    public QuizAdapter(Context context, ArrayList<Quiz_question_answer> body, QuizItemListner listner, LanguageArr langResponse, AnswerSelectListner answerSelectListner) {
        this.context = context;
        this.questionList = body;
        this.listner = listner;
        this.langResponse = langResponse;
        this.answerSelectListner = answerSelectListner;
    }

    @Override
    public void onBindViewHolder(@NonNull QuizAdapter.ViewHolder holder, int position) {
        // A new layout manager and answer adapter are made on every bind, so a question's locked
        // state comes from the answer saved on it rather than from an earlier answer adapter.
        holder.answerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The lambda is the AnswerSelectListner that the answer adapter calls with the 1-based
        // number of the tapped option.
        holder.answerList.setAdapter(new QuizAnswerAdapter(context, questionList.get(position).getOptions(), questionList, questionList.get(position).getCorrect_answers_no(), value -> {
            valueSave = value;
            answerSelectListner.setValue(value);
        }, position));
        holder.submitAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int correctAnswer = questionList.get(position).getCorrect_answers_no();
                // If option 3 is chosen and getCorrect_answers_no() is 3, the question is marked
                // correct and "3" is saved. A value of 0 means no choice yet and only shows a
                // toast.
                if (valueSave == 0) {
                    Toast.makeText(context, "Please select answer", Toast.LENGTH_LONG).show();
                } else {
                    if (valueSave == correctAnswer) {
                        questionList.get(position).setValueCorrectOrNot(true);
                    } else {
                        questionList.get(position).setValueCorrectOrNot(false);
                    }
                    questionList.get(position).setSaveQuestion(String.valueOf(valueSave));
                    listner.next(position);
                    valueSave = 0;
                    // Rebinding makes each answer adapter see its saved answer and disable its
                    // options.
                    notifyDataSetChanged();
                }
            }
        });
        // The last question's button shows the submit label, and earlier ones show
        // submit-and-next, both taken from LanguageArr.
        if (position == getItemCount() - 1) {
            holder.submitAnswer.setText(langResponse.getSubmit());
        } else {
            holder.submitAnswer.setText(langResponse.getSubmit_and_next());
        }

    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @NonNull
    @Override
    public QuizAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_quiz, parent, false);
        return new QuizAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView answerList;
        Button submitAnswer;

        public ViewHolder(View view) {
            super(view);
            submitAnswer = view.findViewById(R.id.submitAnswer);
            answerList = view.findViewById(R.id.answerList);
        }
    }
}
