package ro.calmero.android

import android.app.job.JobInfo
import android.app.job.JobWorkItem
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/**
 * Robolectric's job scheduler, keeping the work that is enqueued with a job (Robolectric's drops it), so that
 * AppDriver can run a JobIntentService's work as Android does.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        synchronized(enqueued) { enqueued.add(job to work) }
        return super.enqueue(job, work)
    }

    companion object {
        private val enqueued = ArrayList<Pair<JobInfo, JobWorkItem>>()

        /** The jobs and their work enqueued since the last call. */
        fun take(): List<Pair<JobInfo, JobWorkItem>> = synchronized(enqueued) { ArrayList(enqueued).also { enqueued.clear() } }
    }
}
