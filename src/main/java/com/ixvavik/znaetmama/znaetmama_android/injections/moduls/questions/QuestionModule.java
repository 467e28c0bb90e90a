/*
 * Supplies the FAQ list screen's view and presenter to a graph extended from the AppModule graph,
 * for injection into FaqListFragment. provideView returns the view passed to the constructor. The
 * graph feeds that view back into provideFaqListPresenter together with the auth model and the
 * question manager.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions;

import com.ixvavik.znaetmama.znaetmama_android.classes.question.IQuestionManager;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq.FaqListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq.IFaqListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.FaqListFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.IFaqListView;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency module for the FAQ list screen.
 */
@Module(
        addsTo = AppModule.class,
        injects = {FaqListFragment.class}
)
public class QuestionModule {
    // Never reassigned, so provideView always returns the view given to the constructor.
    private IFaqListView view;

    public QuestionModule(IFaqListView view) {
        this.view = view;
    }

    @Provides
    public IFaqListView provideView() {
        return view;
    }

    @Provides
    public IFaqListPresenter provideFaqListPresenter(IFaqListView view,
                                                     IAuthModel authModel,
                                                     IQuestionManager questionManager) {
        // This provider carries no scope annotation, so each request gets a new presenter.
        return new FaqListPresenter(view, authModel, questionManager);
    }
}
