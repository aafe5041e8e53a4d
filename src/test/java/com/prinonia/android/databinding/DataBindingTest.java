/*
 * Robolectric tests that inflate data-binding layouts and check two things: which generated
 * binding class came back, and that bound variables reached the views. loginBindingClass runs the
 * same view assertions for three tests that differ only in their @Config qualifiers. This covers
 * the default, land and large-land variants of one layout. The subscription test sets a user DTO
 * and reads views by their child position.
 */
package com.prinonia.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brimerex.android.databinding.DataUsageProgressBindingImpl;
import com.brimerex.android.model.TrafficUsage;
import com.brimerex.android.model.User;
import com.prinonia.android.R;
import com.prinonia.android.view.dto.AccountDetailsViewDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

/**
 * Layouts inflated through DataBindingUtil, which finds their Impl by the merged mappers and the
 * root tag of the configuration's variant.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * T is inferred from the caller's assignment, so a layout id of the wrong type fails with
     * ClassCastException at that assignment, not inside this method.
     */
    private static <T extends androidx.databinding.ViewDataBinding> T inflate(final int layoutId) {
        final Application application = RuntimeEnvironment.getApplication();
        // No parent and attachToParent false, so the root view is returned detached; the tests
        // only read the binding and its view tree.
        return DataBindingUtil.inflate(LayoutInflater.from(application), layoutId, null, false);
    }

    /**
     * Inflates fragment_login and checks its variables reach the button and the included field.
     */
    private static Class<?> loginBindingClass() {
        final FragmentLoginBinding binding = inflate(R.layout.fragment_login);
        binding.setIsCodeValid(true);
        binding.setIsTvFragment(true);
        // Setters only schedule a rebind; without this call the assertions below would read the
        // views before the binding expressions had run.
        binding.executePendingBindings();
        assertTrue(binding.fragmentLoginButtonLogin.isEnabled());
        assertEquals(View.GONE, binding.getRoot().findViewById(R.id.login_fragment_qr_code_btn).getVisibility());
        // The view assertions run before the runtime class is returned, so a variant with wrong
        // bindings fails even when the class check would pass.
        return binding.getClass();
    }

    @Test
    public void loginPortraitBindsItsImpl() {
        assertEquals(FragmentLoginBindingImpl.class, loginBindingClass());
    }

    @Test
    @Config(qualifiers = "land")
    public void loginLandscapeBindsItsLandImpl() {
        // The land qualifier makes DataBindingUtil pick the binding generated for the landscape
        // variant of the layout.
        assertEquals(FragmentLoginBindingLandImpl.class, loginBindingClass());
    }

    @Test
    @Config(qualifiers = "large-land")
    public void loginLargeLandscapeBindsItsLargeLandImpl() {
        // large-land is more specific than land, so resource resolution prefers the large-land
        // variant over the land one.
        assertEquals(FragmentLoginBindingLargeLandImpl.class, loginBindingClass());
    }

    @Test
    public void subscriptionInfoBindsTheLibraryIncludeAndPassesTheUserToItsOwnInclude() {
        final AccountDetailsSubscriptionInfoBinding binding = inflate(R.layout.account_details_subscription_info);
        // The included binding's class lives in another package, so this passes only if the merged
        // mappers resolve includes across modules.
        assertEquals(DataUsageProgressBindingImpl.class, binding.dataUsageProgress.getClass());

        final User user = new User();
        user.setDateClose(new Date(0));
        user.setTrafficUsage(new TrafficUsage());
        user.getTrafficUsage().setIsFreeAccount(true);
        // Only the user argument matters here; the other six DTO arguments are null.
        binding.setUserInfo(new AccountDetailsViewDto(user, null, null, null, null, null, null));
        binding.executePendingBindings();

        // The paying section is found by position as the root's second child, so reordering the
        // layout's children breaks this lookup.
        final ViewGroup payingSection = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(1);
        assertEquals(View.GONE, payingSection.getVisibility());
        // Text is still bound while the section is GONE; the first child must show the
        // initializing row string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_details_account_initializing_first_row),
                ((TextView) payingSection.getChildAt(0)).getText().toString());
    }
}
