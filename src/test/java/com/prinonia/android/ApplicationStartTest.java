/*
 * A Robolectric test that the manifest's application starts, records itself and the connection
 * service class in ApplicationContextHolder, and installs bindings on its own Toothpick scope.
 */
package com.prinonia.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.repository.UserRepository;
import com.prinonia.android.service.ConnectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import toothpick.Scope;
import toothpick.Toothpick;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void theManifestsApplicationInstallsTheModuleOnItsOwnScope() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof PrinoNiaApplication);
        assertSame(application, ApplicationContextHolder.getContext());
        assertSame(ConnectionService.class, ApplicationContextHolder.getConnectionServiceClass());

        // The scope is keyed by the application object, so both repositories resolving shows that
        // start-up installed the module there.
        Scope scope = Toothpick.openScope(application);
        assertNotNull(scope.getInstance(UserRepository.class));
        assertNotNull(scope.getInstance(ServerRepository.class));
    }
}
