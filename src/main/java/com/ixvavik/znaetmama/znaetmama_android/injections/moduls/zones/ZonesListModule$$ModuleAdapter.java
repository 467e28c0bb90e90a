/*
 * Registers the zones list module's view and presenter providers with a Dagger 1 graph as keyed
 * bindings. The view binding returns the module's stored view. The presenter binding links five
 * dependencies in attach, exposes them through getDependencies so the graph can validate them, and
 * passes their values to the module's presenter method on every get. Until attach runs those
 * dependency fields are null.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZonesListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.IZonesListView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ZonesListModule$$ModuleAdapter extends ModuleAdapter<ZonesListModule> {
  /**
   * Members-injection key telling the graph that ZonesListActivity instances may be injected
   * through it.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesListActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ZonesListModule$$ModuleAdapter() {
    // Same flags as other module adapters: not overriding, complete, not a library, with no static
    // injections or included modules.
    super(ZonesListModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, ZonesListModule module) {
    // The IZonesListView key contributed here is the one the presenter binding requests, so the
    // presenter receives the module's own view.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.zones.IZonesListView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZonesListPresenter", new ProvideZoneListPresenterProvidesAdapter(module));
  }

  /**
   * A {@code Binding<IZonesListView>} which was generated from
   * {@link com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZonesListModule#provideView()}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IZonesListView> implements Provider<IZonesListView> {
    private final ZonesListModule module;

    public ProvideViewProvidesAdapter(ZonesListModule module) {
      // Not singleton, so the graph asks this binding again on every request, which still returns
      // the one stored view.
      super("com.ixvavik.znaetmama.znaetmama_android.view.zones.IZonesListView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZonesListModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override public IZonesListView get() {
      return module.provideView();
    }
  }

  /**
   * A {@code Binding<IZonesListPresenter>} which was generated from
   * {@link com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZonesListModule#provideZoneListPresenter(IZonesListView, IUserAccount, IChildModel, IChildManager, IZoneManager)}.
   */
  public static final class ProvideZoneListPresenterProvidesAdapter extends ProvidesBinding<IZonesListPresenter> implements Provider<IZonesListPresenter> {
    private final ZonesListModule module;
    /**
     * All five fields are null until attach; get uses each of them unconditionally.
     */
    private Binding<IZonesListView> view;
    private Binding<IUserAccount> user;
    private Binding<IChildModel> model;
    private Binding<IChildManager> manager;
    private Binding<IZoneManager> zoneManager;

    public ProvideZoneListPresenterProvidesAdapter(ZonesListModule module) {
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZonesListPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.zones.ZonesListModule", "provideZoneListPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Only the view key is bound by this module; the user account, child model, child manager
      // and zone manager keys must resolve in the graph this one extends. The module class is
      // passed as the requester for error messages.
      view = (Binding<IZonesListView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.zones.IZonesListView", ZonesListModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", ZonesListModule.class, getClass().getClassLoader());
      model = (Binding<IChildModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel", ZonesListModule.class, getClass().getClassLoader());
      manager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", ZonesListModule.class, getClass().getClassLoader());
      zoneManager = (Binding<IZoneManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager", ZonesListModule.class, getClass().getClassLoader());
    }

    /**
     * Reports the five bindings so the graph can verify them and check for cycles before
     * injection.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(model);
      getBindings.add(manager);
      getBindings.add(zoneManager);
    }

    /**
     * With no singleton caching, each request yields a new ZonesListPresenter. For example,
     * injecting two fields of this type gives two separate instances.
     */
    @Override public IZonesListPresenter get() {
      return module.provideZoneListPresenter(view.get(), user.get(), model.get(), manager.get(), zoneManager.get());
    }
  }
}
