/*
 * Implementations take the activity through setActivity and do their work in execute.
 */
package d.g.a.workflow

import com.evdetia.eltedor.activity.ElteDorActivity

interface Workflow {
    fun setActivity(activity: ElteDorActivity)

    fun execute()
}
