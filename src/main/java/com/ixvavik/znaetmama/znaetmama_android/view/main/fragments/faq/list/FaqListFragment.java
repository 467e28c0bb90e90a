/*
 * Lists FAQ questions and opens one in FaqActivity when it is tapped. The injected presenter also
 * serves as the ListView's BaseAdapter. onViewCreated binds it and then asks it for questions, and
 * the presenter drives the screen back through the IFaqListView methods here, which toggle the
 * progress overlay, show errors, build row views and refresh the list. A support button opens the
 * main menu on its support item.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.question.Question;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions.QuestionModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq.IFaqListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.info.FaqActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 */
public class FaqListFragment extends BaseFragment implements IFaqListView, AdapterView.OnItemClickListener, View.OnClickListener {


    /**
     * Intent extra key that FaqActivity reads back using the same literal string.
     */
    public static final String PARAM_QUESTION = "question";
    @Inject
    IFaqListPresenter presenter;
    private RelativeLayout mProgressView;
    private ListView mListView;

    public FaqListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new QuestionModule(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mProgressView = (RelativeLayout) view.findViewById(R.id.rlProgress);
        mListView = (ListView) view.findViewById(R.id.lvQuestions);

        // The presenter is cast to BaseAdapter, so the bound implementation must extend it or a
        // ClassCastException is thrown here; notifyDataChanged relies on the same cast.
        BaseAdapter adapter = (BaseAdapter) presenter;
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        view.findViewById(R.id.btnNavigateToSupport).setOnClickListener(this);

        // This runs only after the list, adapter and progress view are set, because the
        // presenter's callbacks use these fields; a showProgress before this point would hit a
        // null mProgressView.
        presenter.getQuestions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToAnswer(Question question) {
        Intent intent = new Intent(getActivity(), FaqActivity.class);
        intent.putExtra(PARAM_QUESTION, question);
        startActivity(intent);

    }

    @Override
    public View getListItemView(Question question) {
        // A new row is inflated on every call, with no parent and no reuse of recycled views.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listEntry = inflater.inflate(R.layout.listview_question_item, null);

        TextView textQuestion = (TextView) listEntry.findViewById(R.id.tvQuestion);
        textQuestion.setText(question.getQuestion());
        return listEntry;
    }

    @Override
    public void notifyDataChanged() {
        ((BaseAdapter)presenter).notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem on the presenter-adapter must return a Question at this position, or the cast
        // fails.
        Question question = (Question) parent.getAdapter().getItem(position);
        navigateToAnswer(question);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNavigateToSupport:
                Intent intent = new Intent(getActivity(), MainMenuActivity.class);
                // The support menu item's id is carried in the menu_item extra.
                intent.putExtra("menu_item", R.id.nav_support);
                startActivity(intent);
        }
    }
}
