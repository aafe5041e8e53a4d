/*
 * Unit tests that fix how the user helpers read expiry and remaining days from a User set at a
 * fixed clock, and how the server helpers group servers by country and filter them by role. The
 * two factories build only the fields the helpers read, so each assertion changes one input at a
 * time.
 */
package com.brimerex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimerex.android.model.Country;
import com.brimerex.android.model.LocationInfo;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.Server;
import com.brimerex.android.model.Tags;
import com.brimerex.android.model.TrafficUsage;
import com.brimerex.android.model.User;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class UserAndServerUtilsTest {

    /**
     * This fixed time is every user's current date, so day counts depend only on the offsets and
     * not on the wall clock.
     */
    private static final long NOW = 1_700_000_000_000L;
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private static User user(final Integer status, final long closeOffset, final long trafficEndOffset) {
        final User user = new User();
        user.setStatus(status);
        user.setCurrentDate(new Date(NOW));
        user.setDateClose(new Date(NOW + closeOffset));
        final TrafficUsage trafficUsage = new TrafficUsage();
        // An offset of zero sets the traffic end date to the epoch rather than to NOW;
        // getFreeUserDaysLeft is expected to return -1 for such a user.
        trafficUsage.setTrafficUsageEndDate(new Date(trafficEndOffset == 0 ? 0 : NOW + trafficEndOffset));
        user.setTrafficUsage(trafficUsage);
        return user;
    }

    /**
     * A null country is allowed; that is how a server with no country is fed into the grouping.
     */
    private static Server server(final String id, final Country country, final RoleType... roles) {
        final Server server = new Server();
        server.setServerId(id);
        final Tags tags = new Tags();
        tags.setRoles(Arrays.asList(roles));
        tags.setLocationInfo(new LocationInfo(null, null, null, country));
        server.setTags(tags);
        return server;
    }

    private static List<String> ids(final List<Server> servers) {
        return servers.stream().map(Server::getServerId).collect(Collectors.toList());
    }

    @Test
    public void expiryIsStatusZeroOnlyAndAMissingUserIsNotExpired() {
        // Status 0 is expired with the close date a day ahead, and status 1 is not expired with it
        // a day past, so only the status decides. Null gives false.
        assertTrue(UserUtils.isStatusExpired(user(0, DAY, 0)));
        assertFalse(UserUtils.isStatusExpired(user(1, -DAY, 0)));
        assertFalse(UserUtils.isStatusExpired(null));
    }

    @Test
    public void daysLeftCountWholeDaysAndGoNegativeOncePassed() {
        // Days are truncated: one day ahead gives 1, one millisecond short of a day gives 0, and
        // one millisecond past gives a negative count.
        assertEquals(1, UserUtils.getSubscriptionLeftInDays(user(1, DAY, 0)));
        assertEquals(0, UserUtils.getSubscriptionLeftInDays(user(1, DAY - 1, 0)));
        assertTrue(UserUtils.getSubscriptionLeftInDays(user(1, -1, 0)) < 0);
        // Free days follow the traffic end date: the epoch gives -1, two days ahead gives 2, and
        // three days past gives 0 rather than a negative number.
        assertEquals(-1, UserUtils.getFreeUserDaysLeft(user(1, DAY, 0)));
        assertEquals(2, UserUtils.getFreeUserDaysLeft(user(1, DAY, 2 * DAY)));
        assertEquals(0, UserUtils.getFreeUserDaysLeft(user(1, DAY, -3 * DAY)));
    }

    @Test
    public void groupingSortsCountriesKeepsOrderAndRoleFilterKeepsOnlyThatRole() {
        final Country germany = new Country("de", "Germany");
        final Country austria = new Country("at", "Austria");
        final List<Server> servers = Arrays.asList(server("12", germany, RoleType.WIREGUARD),
                server("31", austria, RoleType.IKEV2), server("11", germany, RoleType.WIREGUARD, RoleType.IKEV2),
                server("99", null, RoleType.WIREGUARD));

        final Map<Country, List<Server>> grouped = ServerUtils.groupByCountry(servers);
        // Austria comes before Germany although Germany is listed first, so the keys are sorted.
        // Only two keys are expected, so the server with no country is under none of them.
        assertEquals(Arrays.asList(austria, germany), grouped.keySet().stream().collect(Collectors.toList()));
        // Within a country the servers keep input order, 12 before 11, and are not sorted by id.
        assertEquals(Arrays.asList("12", "11"), ids(grouped.get(germany)));
        // Server 11 stays because IKEV2 is among its roles, even though it also has WIREGUARD.
        assertEquals(Arrays.asList("31", "11"), ids(ServerUtils.filterByCurrentRole(servers, RoleType.IKEV2)));
    }
}
