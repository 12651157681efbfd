/*
 * Read from the application's meta-data on every call; never null.
 */
package app.eltedor.core.data

import app.eltedor.ElteDorApp

/**
 * The agent id this build was published under: the meta-data "agentId", "" when absent.
 */
object AgentIdStore {
    fun current(): String = ElteDorApp.instance.metaData?.get("agentId")?.toString() ?: ""
}
