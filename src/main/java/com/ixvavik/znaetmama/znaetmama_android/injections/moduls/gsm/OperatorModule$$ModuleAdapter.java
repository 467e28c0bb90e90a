/*
 * Registers OperatorModule's view and presenter bindings and feeds the presenter five inputs.
 * getBindings adds both bindings under their interface names. attach asks the linker for the view,
 * account, child manager, child model and operator manager bindings, and getDependencies reports
 * those five so the graph can check them. get then passes their values to
 * provideOperatorsPresenter, making a new presenter on every call.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.operator.IOperatorManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.operators.IOperatorsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.operators.IOperatorsView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link OperatorModule}.
 */
public final class OperatorModule$$ModuleAdapter extends ModuleAdapter<OperatorModule> {
  /**
   * OperatorsActivity is the only class this module may members-inject.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.operators.OperatorsActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public OperatorModule$$ModuleAdapter() {
    super(OperatorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, OperatorModule module) {
    // Only the view and presenter are bound here; the account and the managers come from
    // AppModule.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.operators.IOperatorsView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.operators.IOperatorsPresenter", new ProvideOperatorsPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IOperatorsView> implements Provider<IOperatorsView> {
    private final OperatorModule module;

    public ProvideViewProvidesAdapter(OperatorModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.view.operators.IOperatorsView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.OperatorModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IOperatorsView get() {
      // Returns the same instance on every call: the view stored when the module was built.
      return module.provideView();
    }
  }

  public static final class ProvideOperatorsPresenterProvidesAdapter extends ProvidesBinding<IOperatorsPresenter> implements Provider<IOperatorsPresenter> {
    private final OperatorModule module;
    private Binding<IOperatorsView> view;
    private Binding<IUserAccount> user;
    private Binding<IChildManager> manager;
    private Binding<IChildModel> model;
    /**
     * Bound in AppModule as a singleton, so every operators presenter shares one operator manager.
     */
    private Binding<IOperatorManager> operatorManager;

    /**
     * Not singleton: each request for IOperatorsPresenter calls the module method again.
     */
    public ProvideOperatorsPresenterProvidesAdapter(OperatorModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.operators.IOperatorsPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.gsm.OperatorModule", "provideOperatorsPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // These five requests fill the fields that get uses; until this runs they are null, and get
      // would fail with a NullPointerException.
      view = (Binding<IOperatorsView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.operators.IOperatorsView", OperatorModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", OperatorModule.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", OperatorModule.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", OperatorModule.class, getClass().getClassLoader());
      // Keyed by the interface name; a provider registered under OperatorManager would not match
      // this request.
      operatorManager = (Binding<IOperatorManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.operator.IOperatorManager", OperatorModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the same five bindings that attach requested, so validation covers every input get
      // uses.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(manager);
      getBindings.add(model);
      getBindings.add(operatorManager);
    }

    @Override
    public IOperatorsPresenter get() {
      // Argument order is view, account, child manager, model, operator manager, matching the
      // module method's parameters.
      return module.provideOperatorsPresenter(view.get(), user.get(), manager.get(), model.get(), operatorManager.get());
    }
  }
}
