/*
 * Shared helpers for Robolectric tests of the app. They start one back-end server per JVM, pump
 * the main looper until a condition holds, log in through the app's repository, and deliver
 * started-service intents. They also clear static state left over between tests. Apart from
 * start(), every helper works on RuntimeEnvironment.getApplication(), so it must run after
 * Robolectric has created the application.
 */
package com.prinonia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.reconnection.ReconnectionFlags;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.service.NetworkSpeedService;
import com.prinonia.android.dialog.task.ConnectionThread;
import com.prinonia.android.service.ConnectionService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStub;
import toothpick.Scope;
import toothpick.Toothpick;

/**
 * Starts the back-end stand-in once on a free loopback port and points the app's setting at it;
 * call {@link #start()} from a @BeforeClass so the setting is in place before the Application starts.
 */
public final class TestBackend {

    /**
     * Once set it is never cleared, so later start() calls reuse it and the system property keeps
     * pointing at it.
     */
    private static BackendStub stub;

    private TestBackend() {
    }

    /**
     * Synchronized so that concurrent first calls start only one server. Port 0 lets the stub take
     * a free port, and the property is set on that first call only.
     */
    public static synchronized BackendStub start() throws Exception {
        if (stub == null) {
            stub = BackendStub.start(0);
            System.setProperty("prinonia.domain", stub.url());
        }
        return stub;
    }

    /**
     * Runs the main looper until the condition holds: the app answers on it after its background
     * threads and HTTP calls.
     */
    public static void waitFor(final BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 seconds from the call. The condition is checked before any looper
        // run, so one that already holds returns at once.
        final long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // idle() runs the tasks queued on the main looper. The short sleep lets background
            // threads post more work before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Checks that a person sees the whole view: no parent cuts it and it ends inside its window.
     */
    public static void assertWholeInWindow(final View view) {
        final Rect visible = new Rect();
        // getGlobalVisibleRect returns false when none of the view shows. Full width and height
        // mean no ancestor clips it, and the bottom check keeps it inside the root view.
        assertTrue(view.getGlobalVisibleRect(visible));
        assertEquals(view.getWidth(), visible.width());
        assertEquals(view.getHeight(), visible.height());
        assertTrue(visible.bottom <= view.getRootView().getHeight());
    }

    /**
     * The notification the app posted under this id, or null.
     */
    public static Notification notification(final int id) {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * Returns the scope keyed by the current application object, the one that start-up installs
     * the module on.
     */
    public static Scope scope() {
        return Toothpick.openScope(RuntimeEnvironment.getApplication());
    }

    /**
     * Logs in through the app's own repository and waits until the user and its VPN credentials
     * are stored.
     */
    public static void logIn(final String code) throws InterruptedException {
        final UserData userData = scope().getInstance(UserData.class);
        scope().getInstance(UserRepository.class).logIn(code);
        // Success is judged only by VPN credentials appearing in UserData. A refused code shows up
        // as waitFor's timeout AssertionError.
        waitFor(() -> userData.getVpnCredentials() != null);
    }

    /**
     * Does what the manifest's WorkManagerInitializer does at process start: Robolectric installs
     * no content providers and keeps WorkManager's instance across tests, each with a new application.
     */
    public static void startWorkManager() {
        final Configuration configuration = new Configuration.Builder().build();
        // setDelegate replaces the process-wide instance, so each call binds WorkManager to the
        // current application with a default configuration.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    /**
     * Delivers the start intents the app sent to its connection and speed services, as the system
     * would: one instance per service, created on its first start and kept in the given map.
     *
     * @return the class names of every service the app asked to start
     */
    public static List<String> runStartedServices(final Map<String, ServiceController<?>> services) {
        final List<String> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            final String name = intent.getComponent().getClassName();
            started.add(name);
            // Only the connection and network speed services are run. Any other requested service
            // is listed in the result but never created.
            final Class<? extends Service> type = ConnectionService.class.getName().equals(name)
                    ? ConnectionService.class
                    : NetworkSpeedService.class.getName().equals(name) ? NetworkSpeedService.class : null;
            if (type != null) {
                ServiceController<?> service = services.get(name);
                // The first intent for a service creates it. Later intents reuse the controller
                // from the caller's map, so onCreate runs once per service across calls, and each
                // delivery uses flags 0 and start id 1.
                if (service == null) {
                    service = Robolectric.buildService(type, intent).create();
                    services.put(name, service);
                }
                service.withIntent(intent).startCommand(0, 1);
            }
        }
        return started;
    }

    /**
     * Clears what one process would keep across tests, each of which has a new application: the
     * connecting dialog's progress thread, the message bus, the reconnection flags and the
     * view-model factory's application.
     */
    public static void resetProcessState() throws ReflectiveOperationException, InterruptedException {
        // The progress thread sits in a static field. It is interrupted and joined so it has ended
        // before the next test starts; a null value means no thread ran.
        final Field progress = ConnectionThread.class.getDeclaredField("connectionThread");
        progress.setAccessible(true);
        final Thread thread = (Thread) progress.get(null);
        if (thread != null) {
            thread.interrupt();
            thread.join();
        }
        // Unregistering every channel leaves no handler from an earlier test on the static bus.
        for (MessageBusChannel channel : MessageBusChannel.values()) {
            MessageBus.unregister(channel);
        }
        ReconnectionFlags.setShouldReconnect(false);
        ReconnectionFlags.setIsReconnecting(false);
        // Clearing the factory's cached static instance makes the next request build one for the
        // new application, not the old one.
        final Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }
}
