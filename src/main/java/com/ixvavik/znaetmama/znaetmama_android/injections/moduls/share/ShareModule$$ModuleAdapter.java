/*
 * Registers ShareModule's view and presenter bindings for ShareProActivity and links the presenter
 * to its inputs. The presenter binding gets the view from this module and the account and an
 * IAuthModel from the graph this module adds to. attach resolves the three, getDependencies
 * reports them for validation, and get builds a new presenter from their current values each time
 * it is called.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.share;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share.IShareProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.share.IShareProView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link ShareModule}.
 */
public final class ShareModule$$ModuleAdapter extends ModuleAdapter<ShareModule> {
  /**
   * ShareProActivity is the one class that may be members-injected through this module.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.payment.share.ShareProActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public ShareModule$$ModuleAdapter() {
    super(ShareModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ShareModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.payment.share.IShareProView", new ProvideViewProvidesAdapter(module));
    // Both keys are interface names, so consumers must ask for IShareProView or
    // IShareProPresenter, not the concrete classes.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share.IShareProPresenter", new ProvideShareProPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IShareProView> implements Provider<IShareProView> {
    private final ShareModule module;

    public ProvideViewProvidesAdapter(ShareModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.view.payment.share.IShareProView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.share.ShareModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IShareProView get() {
      // Delegates to the module, which is where the view instance lives.
      return module.provideView();
    }
  }

  public static final class ProvideShareProPresenterProvidesAdapter extends ProvidesBinding<IShareProPresenter> implements Provider<IShareProPresenter> {
    private final ShareModule module;
    private Binding<IShareProView> view;
    private Binding<IUserAccount> user;
    /**
     * Unlike the battery, info, GSM list and operator presenters, this one takes an auth model and
     * no child manager.
     */
    private Binding<IAuthModel> authModel;

    public ProvideShareProPresenterProvidesAdapter(ShareModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share.IShareProPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.share.ShareModule", "provideShareProPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      view = (Binding<IShareProView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.payment.share.IShareProView", ShareModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", ShareModule.class, getClass().getClassLoader());
      // The linker looks up IAuthModel by name in the graph this module adds to; no binding in
      // this module supplies it.
      authModel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", ShareModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the same three bindings that attach requested, so the graph's dependency checks
      // see every input that get uses.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(authModel);
    }

    @Override
    public IShareProPresenter get() {
      // Order is view, account, auth model; attach must have run first, or these fields are null.
      return module.provideShareProPresenter(view.get(), user.get(), authModel.get());
    }
  }
}
