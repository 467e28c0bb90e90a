/*
 * Provides one QuestionManager for the IQuestionManager key, shared across the graph because the
 * provider is @Singleton.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions;

import com.ixvavik.znaetmama.znaetmama_android.classes.question.IQuestionManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.question.QuestionManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dependency module providing the singleton question manager.
 */
@Module(
        library = true,
        complete = false
)
public class QuestionManagerModule {
    @Provides
    @Singleton
    public IQuestionManager provideQuestionManager(){
        // Because of @Singleton, this runs only once per graph.
        return new QuestionManager();
    }
}
