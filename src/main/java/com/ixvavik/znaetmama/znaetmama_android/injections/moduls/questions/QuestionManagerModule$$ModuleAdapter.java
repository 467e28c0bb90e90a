/*
 * Registers QuestionManagerModule's single provider under the IQuestionManager key. The module has
 * a no-argument constructor, so this adapter can construct it itself through newModule. The
 * binding is flagged as a singleton, so one graph hands the same QuestionManager to every
 * consumer.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions;

import com.ixvavik.znaetmama.znaetmama_android.classes.question.IQuestionManager;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link QuestionManagerModule}.
 */
public final class QuestionManagerModule$$ModuleAdapter extends ModuleAdapter<QuestionManagerModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public QuestionManagerModule$$ModuleAdapter() {
    // The last two arguments are complete = false and library = true. The module need not resolve
    // every dependency on its own, and its binding is not flagged when unused.
    super(QuestionManagerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public QuestionManagerModule newModule() {
    return new QuestionManagerModule();
  }

  @Override
  public void getBindings(BindingsGroup map, QuestionManagerModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.classes.question.IQuestionManager", new ProvideQuestionManagerProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding} which implements {@link javax.inject.Provider}, enabling injection of
   * dependencies and custom scopes,
   * and of values created by methods annotated with {@code @Provides} in
   * {@link QuestionManagerModule}.
   */
  public static final class ProvideQuestionManagerProvidesAdapter extends ProvidesBinding<IQuestionManager> implements Provider<IQuestionManager> {
    private final QuestionManagerModule module;

    public ProvideQuestionManagerProvidesAdapter(QuestionManagerModule module) {
      // The true argument mirrors @Singleton. The linker scopes this binding, so
      // provideQuestionManager runs once per graph instead of once per request.
      super("com.ixvavik.znaetmama.znaetmama_android.classes.question.IQuestionManager", true, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions.QuestionManagerModule", "provideQuestionManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IQuestionManager get() {
      return module.provideQuestionManager();
    }
  }
}
