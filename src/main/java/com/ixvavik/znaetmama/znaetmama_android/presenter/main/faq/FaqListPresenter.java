/*
 * Acts as both presenter and list adapter for the FAQ screen. getQuestions loads questions through
 * the auth model into the question manager and then tells the view to refresh. The adapter methods
 * read the manager's list on each call, and each row view comes from the view's getListItemView.
 * An error response or failed request leaves the manager's questions unchanged.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.question.IQuestionManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.question.Question;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.QuestionDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.IFaqListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class FaqListPresenter extends BaseAdapter implements IFaqListPresenter {

    private IFaqListView mView;
    private IAuthModel mModel;
    private IQuestionManager mManager;
    private List<Question> mQuestionList;

    public FaqListPresenter(IFaqListView view, IAuthModel model, IQuestionManager manager) {
        mView = view;
        mModel = model;
        mManager = manager;
        mQuestionList = new ArrayList<>();
    }

    @Override
    public void getQuestions() {
        mView.showProgress();

        try {
            mModel.getQuestions().subscribe(new Observer<QuestionDTO>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // This callback does not check mView, unlike onNext below.
                    mView.hideProgress();
                    mView.showError(e.getLocalizedMessage());
                }

                @Override
                public void onNext(QuestionDTO result) {
                    if (mView != null) {
                        mView.hideProgress();

                        if (result.getErrorCode() == 0) {
                            List<Question> list = result.getList();

                            // A successful response with a null or empty list keeps the existing
                            // questions but still refreshes the view.
                            if (list != null && list.size() > 0) {
                                mManager.clearList();

                                for (Question q : list) {
                                    mManager.addQuestion(q);
                                }
                            }

                            mView.notifyDataChanged();
                        } else {
                            mView.showError(result.getErrorMessage());
                        }
                    }
                }
            });
        } catch (Exception ex) {
            mView.showError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getCount() {
        // Reads the manager's list on every call, so the count always matches what the last
        // successful load left there.
        return mManager.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return mManager.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call asks the view for a row for the question at that
        // position.
        return mView.getListItemView(mManager.getList().get(position));
    }
}
