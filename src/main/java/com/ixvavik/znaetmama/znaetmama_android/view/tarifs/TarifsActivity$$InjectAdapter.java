package com.ixvavik.znaetmama.znaetmama_android.view.tarifs;

import com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs.ITarifsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link TarifsActivity} which injects its members. This adapter also invokes
 * {@link BaseActivity}'s members injector to satisfy this type's super-type's
 * dependencies.
 * <p/>
 * This code is generated for use with Dagger. Do not modify it here.
 */
public final class TarifsActivity$$InjectAdapter extends Binding<TarifsActivity>
        implements Provider<TarifsActivity>, MembersInjector<TarifsActivity> {
    /**
     * Both bindings stay null until attach runs, so get and injectMembers rely on attach having
     * been called first.
     */
    private Binding<ITarifsPresenter> presenter;
    private Binding<BaseActivity> supertype;

    public TarifsActivity$$InjectAdapter() {
        // The two keys name this type for provisioning and for members injection; false marks the
        // binding as not a singleton.
        super("com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.tarifs.TarifsActivity", false, TarifsActivity.class);
    }

    /**
     * {@inheritDoc}
     *
     * @param linker it is used to link your binding with the bindings that it depends on.
     */
    @Override
    public void attach(Linker linker) {
        presenter = (Binding<ITarifsPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.tarifs.ITarifsPresenter", TarifsActivity.class, getClass().getClassLoader());
        // The superclass members binding is requested with mustHaveInjections false and library
        // true.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", TarifsActivity.class, getClass().getClassLoader(), false, true);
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
        // Both are members-injection dependencies; getBindings stays empty because the constructor
        // takes no arguments.
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TarifsActivity get() {
        TarifsActivity result = new TarifsActivity();
        injectMembers(result);
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * @param object the partially-initialized instance to inject members into
     */
    @Override
    public void injectMembers(TarifsActivity object) {
        // The presenter field is set before the superclass members are injected.
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }
}
