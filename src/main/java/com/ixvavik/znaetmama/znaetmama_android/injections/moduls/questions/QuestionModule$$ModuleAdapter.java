/*
 * Registers QuestionModule's view and FAQ list presenter providers with Dagger's object graph
 * under their interface-name keys. The presenter binding resolves its view, auth model and
 * question manager in attach and lists them in getDependencies for validation. Its get() then
 * combines them by calling provideFaqListPresenter. No newModule is defined because QuestionModule
 * needs an IFaqListView constructor argument, so the caller must supply the module instance.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions;

import com.ixvavik.znaetmama.znaetmama_android.classes.question.IQuestionManager;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq.IFaqListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.IFaqListView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link QuestionModule}.
 */
public final class QuestionModule$$ModuleAdapter extends ModuleAdapter<QuestionModule> {
  /**
   * This members-injection key declares that the graph built with this module injects the fields
   * of FaqListFragment.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.FaqListFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public QuestionModule$$ModuleAdapter() {
    // The arguments complete = true and library = false mean every dependency must resolve in the
    // extended graph, and unused bindings are reported.
    super(QuestionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, QuestionModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.IFaqListView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq.IFaqListPresenter", new ProvideFaqListPresenterProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding} which implements {@link javax.inject.Provider}, enabling injection of
   * dependencies and custom scopes,
   * and of values created by methods annotated with {@code @Provides} in
   * {@link QuestionModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IFaqListView> implements Provider<IFaqListView> {
    private final QuestionModule module;

    public ProvideViewProvidesAdapter(QuestionModule module) {
      // This is not a singleton binding, but provideView always returns the module's stored view,
      // so all requests share it.
      super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.IFaqListView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions.QuestionModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IFaqListView get() {
      return module.provideView();
    }
  }

  public static final class ProvideFaqListPresenterProvidesAdapter extends ProvidesBinding<IFaqListPresenter> implements Provider<IFaqListPresenter> {
    private final QuestionModule module;
    private Binding<IFaqListView> view;
    private Binding<IAuthModel> model;
    /**
     * These are null until attach links them, so get() works only after linking.
     */
    private Binding<IQuestionManager> manager;

    public ProvideFaqListPresenterProvidesAdapter(QuestionModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq.IFaqListPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions.QuestionModule", "provideFaqListPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      view = (Binding<IFaqListView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.IFaqListView", QuestionModule.class, getClass().getClassLoader());
      // IAuthModel and IQuestionManager are not provided in this module and must resolve from the
      // graph it is added to. The view key resolves to ProvideViewProvidesAdapter in this same
      // module.
      model = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", QuestionModule.class, getClass().getClassLoader());
      manager = (Binding<IQuestionManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.question.IQuestionManager", QuestionModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only getBindings is filled, because the presenter takes its inputs as provider arguments
      // rather than injected fields.
      getBindings.add(view);
      getBindings.add(model);
      getBindings.add(manager);
    }

    @Override
    public IFaqListPresenter get() {
      // A new FaqListPresenter is built on each request, with the arguments in
      // provideFaqListPresenter's parameter order.
      return module.provideFaqListPresenter(view.get(), model.get(), manager.get());
    }
  }
}
