/*
 * Builds the app-level part of the dependency graph. It holds the Application given to its
 * constructor and passes it to each manager and to the user account, and it pulls in ModelModule
 * and QuestionManagerModule through includes. Every provider here is marked singleton, so the
 * graph calls each method at most once and later requests get that same object. Screen modules
 * that add to this graph share these instances.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls;

import android.app.Application;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.ChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.CodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.icons.IIconManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.icons.IconManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.operator.IOperatorManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.operator.OperatorManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.ITarifManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.tarif.TarifManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.UserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.ZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.model.ModelModule;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.questions.QuestionManagerModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Root module of the app graph: the account and the managers, one instance each for the whole app.
 */
@Module(
        includes = {ModelModule.class, QuestionManagerModule.class},
        library = true
)
public class AppModule {

    // Context handed to every manager's constructor. It is set once and returned by
    // provideApplication, so all consumers see the same Application.
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public IUserAccount provideUserAccount() {
        // Singleton scope means one account object per graph, so every presenter that asks for
        // IUserAccount shares its state.
        return new UserAccount(application);
    }

    @Provides
    @Singleton
    public IChildManager provideChildManager() {
        return new ChildManager(application);
    }

    @Provides
    @Singleton
    public ICodeManager provideCodeManager() {
        return new CodeManager(application);
    }

    // Shares the app-wide child manager.
    @Provides
    @Singleton
    public IZoneManager provideZoneManager(IChildManager childManager) {
        // The graph fills the childManager argument from provideChildManager, so ZoneManager can
        // only be built once that singleton exists.
        return new ZoneManager(childManager);
    }

    @Provides
    @Singleton
    public IIconManager provideIconManager() {
        return new IconManager(application);
    }

    @Provides
    @Singleton
    public ITarifManager provideTarifManager() {
        return new TarifManager(application);
    }

    @Provides
    @Singleton
    public IOperatorManager provideOperatorManager() {
        return new OperatorManager(application);
    }
}
