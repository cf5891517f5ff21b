/*
 * Keeps each app id's gatekeeper flags in memory, keyed by flag name; reading returns null for an
 * unknown app.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {
    private val keepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return keepersByApp[appId]?.map { it.value }
    }

    fun saveGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val concurrentHashMap = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            concurrentHashMap[gateKeeper.name] = gateKeeper
        }
        // The new map is filled before being stored, so readers see the old set or the complete
        // new one.
        keepersByApp[appId] = concurrentHashMap
    }
}
