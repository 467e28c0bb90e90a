package com.ixvavik.znaetmama.znaetmama_android.view.zones;

import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZonesListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link ZonesListActivity} which injects its members. This adapter also invokes
 * {@link BaseActivity}'s members injector to satisfy this type's super-type's
 * dependencies.
 * <p/>
 * This code is generated for use with Dagger. Do not modify it here.
 */
public final class ZonesListActivity$$InjectAdapter extends Binding<ZonesListActivity>
        implements Provider<ZonesListActivity>, MembersInjector<ZonesListActivity> {
    /**
     * These bindings are filled in attach and remain null before it, so get and injectMembers
     * depend on attach having run.
     */
    private Binding<IZonesListPresenter> presenter;
    private Binding<BaseActivity> supertype;

    public ZonesListActivity$$InjectAdapter() {
        // The first key identifies the type for provisioning, the second its members; false means
        // no singleton is kept.
        super("com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesListActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesListActivity", false, ZonesListActivity.class);
    }

    /**
     * {@inheritDoc}
     *
     * @param linker it is used to link your binding with the bindings that it depends on.
     */
    @Override
    public void attach(Linker linker) {
        presenter = (Binding<IZonesListPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZonesListPresenter", ZonesListActivity.class, getClass().getClassLoader());
        // The BaseActivity members binding is requested with mustHaveInjections false and library
        // true.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", ZonesListActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     *
     * @param getBindings           is a {@code Set}. You should add the {@link Binding} instances
     *                              that represent this binding's dependencies.
     * @param injectMembersBindings is a {@code Set}. You should add the {@link Binding} instances
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members-injection dependencies are listed; the no-argument constructor needs
        // nothing in getBindings.
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ZonesListActivity get() {
        ZonesListActivity result = new ZonesListActivity();
        injectMembers(result);
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * @param object the partially-initialized instance to inject members into
     */
    @Override
    public void injectMembers(ZonesListActivity object) {
        object.presenter = presenter.get();
        // The presenter is assigned before BaseActivity's members are injected.
        supertype.injectMembers(object);
    }
}
