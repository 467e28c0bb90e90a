/*
 * Registers this module's two provider methods with a Dagger 1 object graph under string keys,
 * wrapping each in a Binding the graph can link and call. The view binding hands back the view
 * held by the module. The presenter binding resolves six dependency bindings in attach and reports
 * them in getDependencies for graph validation. On each get it calls the module's presenter method
 * with their current values. The linker must attach the presenter binding before get runs, because
 * its dependency fields start out null.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.icons.IIconManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep2Presenter;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep2View;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ZoneStep2Module$$ModuleAdapter extends ModuleAdapter<ZoneStep2Module> {
  /**
   * The "members/" prefix marks a members-injection key, so a graph built with this module accepts
   * inject calls on ZonesStep2Activity instances.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep2Activity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ZoneStep2Module$$ModuleAdapter() {
    // Passes the module class and the arrays above, with overrides false, complete true and
    // library false, so the module's dependencies are expected to resolve when the graph is
    // validated.
    super(ZoneStep2Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, ZoneStep2Module module) {
    // Keys are fully qualified interface names, so the presenter's request for the view key in
    // attach resolves to the view binding contributed here.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep2View", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep2Presenter", new ProvideZoneStep2PresenterProvidesAdapter(module));
  }

  /**
   * A {@code Binding<IZoneStep2View>} which was generated from
   * {@link com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZoneStep2Module#provideView()}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IZoneStep2View> implements Provider<IZoneStep2View> {
    /**
     * Module instance whose provideView result is returned; the view it holds is fixed when the
     * module is constructed.
     */
    private final ZoneStep2Module module;

    public ProvideViewProvidesAdapter(ZoneStep2Module module) {
      // The false argument marks the binding as not singleton, so the graph calls get for every
      // request instead of caching; here that still yields the same view object each time.
      super("com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep2View", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZoneStep2Module", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override public IZoneStep2View get() {
      return module.provideView();
    }
  }

  /**
   * A {@code Binding<IZoneStep2Presenter>} which was generated from
   * {@link com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZoneStep2Module#provideZoneStep2Presenter(IZoneStep2View, IUserAccount, IChildModel, IChildManager, IZoneManager, IIconManager)}.
   */
  public static final class ProvideZoneStep2PresenterProvidesAdapter extends ProvidesBinding<IZoneStep2Presenter> implements Provider<IZoneStep2Presenter> {
    private final ZoneStep2Module module;
    /**
     * Each Binding field stays null until attach runs, and get dereferences all of them, so
     * calling get before linking throws a NullPointerException.
     */
    private Binding<IZoneStep2View> view;
    private Binding<IUserAccount> user;
    private Binding<IChildModel> model;
    private Binding<IChildManager> manager;
    private Binding<IZoneManager> zoneManager;
    private Binding<IIconManager> iconManager;

    public ProvideZoneStep2PresenterProvidesAdapter(ZoneStep2Module module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep2Presenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZoneStep2Module", "provideZoneStep2Presenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Each request names the key, the module class as the requester for error reporting, and
      // this class's loader for resolving the type. Only the view key is bound in this module; the
      // other five must come from the graph this module is added to.
      view = (Binding<IZoneStep2View>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep2View", ZoneStep2Module.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", ZoneStep2Module.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", ZoneStep2Module.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", ZoneStep2Module.class, getClass().getClassLoader());
      zoneManager = (Binding<IZoneManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager", ZoneStep2Module.class, getClass().getClassLoader());
      iconManager = (Binding<IIconManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.icons.IIconManager", ZoneStep2Module.class, getClass().getClassLoader());
    }

    /**
     * Listing all six bindings lets the graph check that each resolves, and find cycles, before
     * any presenter is built.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(model);
      getBindings.add(manager);
      getBindings.add(zoneManager);
      getBindings.add(iconManager);
    }

    /**
     * Because the binding is not a singleton, each request builds a fresh presenter. For example,
     * two injections into ZonesStep2Activity yield two distinct ZoneStep2Presenter objects.
     */
    @Override public IZoneStep2Presenter get() {
      return module.provideZoneStep2Presenter(view.get(), user.get(), model.get(), manager.get(), zoneManager.get(), iconManager.get());
    }
  }
}
