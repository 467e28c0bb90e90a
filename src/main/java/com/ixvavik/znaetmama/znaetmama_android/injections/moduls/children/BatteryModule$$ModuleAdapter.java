/*
 * Registers BatteryModule's two providers under their type-name keys and wires the presenter's
 * four inputs through the linker. The graph first calls getBindings to add both bindings. It then
 * calls attach on the presenter binding to resolve the account, view, child manager and child
 * model bindings. Only after that does it call get, which pulls each value and hands them to the
 * module method. The view binding returns the instance stored in the module, while the presenter
 * binding is not singleton, so each get makes a new presenter around that same view.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.battery.IBatteryConsumptionPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.battery.IBatteryConsumptionView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link BatteryModule}.
 */
public final class BatteryModule$$ModuleAdapter extends ModuleAdapter<BatteryModule> {
  /**
   * Members-injection key for the one activity this module may inject; it has to name the same
   * class as the module's injects list.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.battery.BatteryConsumptionActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public BatteryModule$$ModuleAdapter() {
    // No static injections and no includes are passed, matching the module annotation, which lists
    // only injects and addsTo.
    super(BatteryModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, BatteryModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.battery.IBatteryConsumptionView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.battery.IBatteryConsumptionPresenter", new ProvideBatteryConsumptionPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IBatteryConsumptionView> implements Provider<IBatteryConsumptionView> {
    private final BatteryModule module;

    public ProvideViewProvidesAdapter(BatteryModule module) {
      // The false flag marks this binding as not singleton, so each lookup calls provideView
      // again, which still returns the one view the module holds.
      super("com.ixvavik.znaetmama.znaetmama_android.view.battery.IBatteryConsumptionView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.BatteryModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IBatteryConsumptionView get() {
      return module.provideView();
    }
  }

  public static final class ProvideBatteryConsumptionPresenterProvidesAdapter extends ProvidesBinding<IBatteryConsumptionPresenter> implements Provider<IBatteryConsumptionPresenter> {
    private final BatteryModule module;
    private Binding<IUserAccount> user;
    private Binding<IBatteryConsumptionView> view;
    private Binding<IChildManager> manager;
    private Binding<IChildModel> model;

    public ProvideBatteryConsumptionPresenterProvidesAdapter(BatteryModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.battery.IBatteryConsumptionPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children.BatteryModule", "provideBatteryConsumptionPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Each key string must equal the one its providing binding was registered under, here the
      // account singleton from AppModule; a mismatch leaves the dependency unresolved when the
      // graph is linked.
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", BatteryModule.class, getClass().getClassLoader());
      view = (Binding<IBatteryConsumptionView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.battery.IBatteryConsumptionView", BatteryModule.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", BatteryModule.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", BatteryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting all four bindings lets the graph check and link them before get runs; leaving
      // one out would hide it from that check.
      getBindings.add(user);
      getBindings.add(view);
      getBindings.add(manager);
      getBindings.add(model);
    }

    @Override
    public IBatteryConsumptionPresenter get() {
      // Argument order follows the module method's parameters: account, view, child manager,
      // model. The fields stay null until attach has run.
      return module.provideBatteryConsumptionPresenter(user.get(), view.get(), manager.get(), model.get());
    }
  }
}
