/*
 * Registers the two bindings of RefillModule under fully qualified interface names. The view
 * binding returns the module's stored IRefillView. The presenter binding requests the view,
 * account and auth-model bindings from the linker in attach and reports them in getDependencies.
 * In get it resolves them and calls provideRefillPresenter. One module instance backs both
 * bindings.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.refill.IRefillPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.refill.IRefillView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link RefillModule}.
 */
public final class RefillModule$$ModuleAdapter extends ModuleAdapter<RefillModule> {
  /**
   * The injection target is BalanceFragment, not a refill-named class, so BalanceFragment's
   * injectable fields are the ones this module may fill.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.balance.BalanceFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public RefillModule$$ModuleAdapter() {
    // overrides false, complete true, library false: all dependencies must be resolvable in the
    // graph.
    super(RefillModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, RefillModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.refill.IRefillView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.refill.IRefillPresenter", new ProvideRefillPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IRefillView> implements Provider<IRefillView> {
    private final RefillModule module;

    public ProvideViewProvidesAdapter(RefillModule module) {
      // Not a singleton, so provideView runs per request and returns the one stored view.
      super("com.ixvavik.znaetmama.znaetmama_android.view.refill.IRefillView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.RefillModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IRefillView get() {
      return module.provideView();
    }
  }

  public static final class ProvideRefillPresenterProvidesAdapter extends ProvidesBinding<IRefillPresenter> implements Provider<IRefillPresenter> {
    private final RefillModule module;
    private Binding<IRefillView> view;
    private Binding<IUserAccount> user;
    private Binding<IAuthModel> authModel;

    public ProvideRefillPresenterProvidesAdapter(RefillModule module) {
      // Not a singleton, so every get creates a new RefillPresenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.refill.IRefillPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.RefillModule", "provideRefillPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // attach runs before any get. Until it does, the three Binding fields are null. Each request
      // names RefillModule so an unresolved key points back here.
      view = (Binding<IRefillView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.refill.IRefillView", RefillModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", RefillModule.class, getClass().getClassLoader());
      authModel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", RefillModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the constructor dependencies are listed. No members-injection bindings are needed.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(authModel);
    }

    @Override
    public IRefillPresenter get() {
      // The resolved values follow provideRefillPresenter's parameter order: view, account, auth
      // model.
      return module.provideRefillPresenter(view.get(), user.get(), authModel.get());
    }
  }
}
