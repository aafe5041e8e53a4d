/*
 * Builds the app's object graph for Toothpick. It opens the Room database and creates the
 * preferences store, crash reporting, user live data, network helpers and repositories, then binds
 * them, mostly under their interfaces, so injected fields resolve to these instances. Several
 * objects are built once and handed to more than one consumer, so those consumers share state: the
 * user LiveData, the connection bucket, the network state repository and the preferences
 * repository. ApplicationContextHolder must already hold a context when this module is
 * constructed, because the preferences store reads it.
 */
package com.brimerex.android.module;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.bucket.impl.ConnectionBucketImpl;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.crashlytics.Crashlytics;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.common.preferences.repository.impl.SharedPreferencesRepositoryImpl;
import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.dao.UserDao;
import com.brimerex.android.db.DatabaseBridge;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.User;
import com.brimerex.android.repository.AuthenticationRepository;
import com.brimerex.android.repository.FeedbackRepository;
import com.brimerex.android.repository.ServerApiRepository;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.repository.WireguardRepository;
import com.brimerex.android.repository.impl.AuthenticationRepositoryImpl;
import com.brimerex.android.repository.impl.FeedbackRepositoryImpl;
import com.brimerex.android.repository.impl.NetworkStateRepositoryImpl;
import com.brimerex.android.repository.impl.ServerApiRepositoryImpl;
import com.brimerex.android.repository.impl.ServerRepositoryImpl;
import com.brimerex.android.repository.impl.UserRepositoryImpl;
import com.brimerex.android.repository.impl.WireguardRepositoryImpl;
import com.brimerex.android.timer.IdleTimer;
import com.brimerex.android.timer.impl.IdleTimerImpl;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.ui.service.TrafficStatsService;
import com.brimerex.android.ui.service.impl.NetworkConnectionServiceImpl;
import com.brimerex.android.ui.service.impl.TrafficStatsServiceImpl;
import com.brimerex.android.validator.VpnSecurityValidator;
import com.brimerex.android.validator.impl.VpnSecurityValidatorImpl;
import com.brimerex.android.ws.converter.ServerDataConverter;
import com.brimerex.android.ws.converter.impl.ApiServerDataConverter;
import com.brimerex.android.ws.converter.impl.ApiTrafficUsageConverter;
import com.brimerex.android.ws.converter.impl.ApiUserDataConverter;
import com.brimerex.android.ws.factory.ApiClientFactory;
import com.brimerex.android.ws.factory.ApiPaymentClientFactory;
import com.brimerex.android.ws.factory.ApiUserClientFactory;
import com.brimerex.android.ws.factory.AuthenticationApiFactory;
import com.brimerex.android.ws.factory.FeedbackApiClientFactory;
import com.brimerex.android.ws.factory.VpnCheckClientFactory;
import com.brimerex.android.ws.factory.WireguardApiClientFactory;

import toothpick.config.Module;

public class BrimeRexModule extends Module {

    public BrimeRexModule(Context context) {
        // Room opens a file of this name and upgrades an older schema one step at a time along
        // these migrations, 1→2 through 6→7. No destructive fallback is set, so a stored version
        // with no path here makes Room throw when the database is first opened. Each new schema
        // version needs its migration added to this list.
        DatabaseBridge databaseBridge = Room.databaseBuilder(context, DatabaseBridge.class, "vpn-brand.db")
                .addMigrations(DatabaseBridge.MIGRATION_1_2,
                        DatabaseBridge.MIGRATION_2_3,
                        DatabaseBridge.MIGRATION_3_4,
                        DatabaseBridge.MIGRATION_4_5,
                        DatabaseBridge.MIGRATION_5_6,
                        DatabaseBridge.MIGRATION_6_7
                ).build();

        // Created before Crashlytics because initInstance takes it. It is also handed to the
        // server and user repositories below, so all of them use the same preferences.
        SharedPreferencesRepositoryImpl sharedPreferencesRepository = new SharedPreferencesRepositoryImpl(ApplicationContextHolder.getContext());
        bind(SharedPreferencesRepository.class).toInstance(sharedPreferencesRepository);

        Crashlytics.initInstance(sharedPreferencesRepository, context.getApplicationContext());

        // The same LiveData goes into UserData and into UserRepositoryImpl, so whatever the user
        // repository sets on it reaches observers through UserData.
        MutableLiveData<User> mutableLiveDataUser = new MutableLiveData<>();
        UserData userData = new UserData(mutableLiveDataUser);
        bind(UserData.class).toInstance(userData);

        ServerDao serverDao = databaseBridge.serverDao();
        UserDao userDao = databaseBridge.userDao();
        TrafficStatsService trafficStatsService = TrafficStatsServiceImpl.getInstance();
        // Shared three ways: the network state repository holds it, it is bound as
        // ConnectionBucket, and ReconnectionManagerImpl injects that binding to read the explicit
        // reconnect server.
        ConnectionBucketImpl connectionBucket = new ConnectionBucketImpl();
        // Not bound itself. The rest of the app reaches it only through the connection service and
        // the server repository, which both get this one instance. Its VpnCheckClientFactory is
        // separate from the validator's.
        NetworkStateRepositoryImpl networkStateRepository = new NetworkStateRepositoryImpl(new VpnCheckClientFactory(), connectionBucket);
        NetworkConnectionService networkConnectionService = new NetworkConnectionServiceImpl(networkStateRepository);

        bind(FeedbackRepository.class).toInstance(new FeedbackRepositoryImpl(new FeedbackApiClientFactory(), userData));
        bind(ServerDao.class).toInstance(serverDao);
        bind(ServerRepository.class).toInstance(new ServerRepositoryImpl(serverDao, networkStateRepository, sharedPreferencesRepository));
        bind(ServerApiRepository.class).toInstance(new ServerApiRepositoryImpl(new ApiClientFactory()));
        bind(ServerDataConverter.class).toInstance(new ApiServerDataConverter());
        bind(VpnSecurityValidator.class).toInstance(new VpnSecurityValidatorImpl(new VpnCheckClientFactory()));
        UserRepositoryImpl userRepository = new UserRepositoryImpl(new ApiUserClientFactory(), userDao, new ApiUserDataConverter(), new ApiTrafficUsageConverter(), new ApiPaymentClientFactory(), mutableLiveDataUser, sharedPreferencesRepository);
        bind(UserRepository.class).toInstance(userRepository);
        bind(NetworkConnectionService.class).toInstance(networkConnectionService);
        bind(ConnectionBucket.class).toInstance(connectionBucket);
        bind(AuthenticationRepository.class).toInstance(new AuthenticationRepositoryImpl(new AuthenticationApiFactory(), userData));
        bind(TrafficStatsService.class).toInstance(trafficStatsService);
        // Its DAO comes from the same database instance as the server and user DAOs, and it shares
        // the bound UserData.
        WireguardRepositoryImpl wireguardRepository = new WireguardRepositoryImpl(new WireguardApiClientFactory(), databaseBridge.wireguardDataDao(), userData);
        bind(WireguardRepository.class).toInstance(wireguardRepository);
        bind(IdleTimer.class).toInstance(new IdleTimerImpl());
    }

}
