/*
 * Registers TarifModule's two provider methods with Dagger's object graph under their
 * interface-name keys, so the graph can build the tarifs screen. getBindings gives the graph one
 * binding for the view and one for the presenter. The presenter binding resolves its six
 * dependencies in attach and reports them in getDependencies for graph validation. Only after that
 * can get() call provideTarifPresenter with their values. TarifModule has no no-argument
 * constructor and this adapter defines no newModule, so whoever extends the graph must supply the
 * module instance that holds the view.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.ITarifManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs.ITarifsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.tarifs.ITarifsView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link TarifModule}.
 */
public final class TarifModule$$ModuleAdapter extends ModuleAdapter<TarifModule> {
  /**
   * The members/ prefix marks a members-injection key: it declares that the graph built with this
   * module injects the fields of TarifsActivity.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public TarifModule$$ModuleAdapter() {
    // The arguments after INCLUDES are complete = true and library = false. Every dependency of
    // this module's bindings must resolve in the graph, and unused bindings are reported.
    super(TarifModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, TarifModule module) {
    // The key string, not the Java type, is what the view request in the presenter binding's
    // attach matches, so the two strings must stay identical.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.tarifs.ITarifsView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs.ITarifsPresenter", new ProvideTarifPresenterProvidesAdapter(module));
  }

  /**
   * A {@code ProvidesBinding} which implements {@link javax.inject.Provider}, enabling injection of
   * dependencies and custom scopes,
   * and of values created by methods annotated with {@code @Provides} in
   * {@link TarifModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ITarifsView> implements Provider<ITarifsView> {
    private final TarifModule module;

    public ProvideViewProvidesAdapter(TarifModule module) {
      // The false argument is the singleton flag, so the graph does not cache this binding. Even
      // so, get() returns the one view stored in the module, so every request yields the same
      // object.
      super("com.ixvavik.znaetmama.znaetmama_android.view.tarifs.ITarifsView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.TarifModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ITarifsView get() {
      return module.provideView();
    }
  }

  public static final class ProvideTarifPresenterProvidesAdapter extends ProvidesBinding<ITarifsPresenter> implements Provider<ITarifsPresenter> {
    private final TarifModule module;
    /**
     * These stay null until attach runs, so get() may only be called after the linker has attached
     * this binding.
     */
    private Binding<ITarifsView> view;
    private Binding<IUserAccount> user;
    private Binding<IChildManager> manager;
    private Binding<IChildModel> model;
    private Binding<IAuthModel> authModel;
    private Binding<ITarifManager> tarifManager;

    public ProvideTarifPresenterProvidesAdapter(TarifModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs.ITarifsPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.TarifModule", "provideTarifPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The view key resolves to ProvideViewProvidesAdapter in this same module. The other five
      // keys are not provided here and must resolve from the graph this module is added to.
      // TarifModule.class is passed as the module that requires each binding.
      view = (Binding<ITarifsView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.tarifs.ITarifsView", TarifModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", TarifModule.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", TarifModule.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", TarifModule.class, getClass().getClassLoader());
      authModel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", TarifModule.class, getClass().getClassLoader());
      tarifManager = (Binding<ITarifManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.tarif.ITarifManager", TarifModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All six go into getBindings and none into injectMembersBindings, because the presenter
      // receives them as provider parameters rather than through field injection.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(manager);
      getBindings.add(model);
      getBindings.add(authModel);
      getBindings.add(tarifManager);
    }

    @Override
    public ITarifsPresenter get() {
      // The arguments are read from the linked bindings on each call and passed in
      // provideTarifPresenter's parameter order. With the singleton flag false, each request
      // builds a new TarifsPresenter.
      return module.provideTarifPresenter(view.get(), user.get(), manager.get(), model.get(), authModel.get(), tarifManager.get());
    }
  }
}
