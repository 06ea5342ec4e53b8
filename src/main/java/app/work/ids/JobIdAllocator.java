/*
 * A Callable that returns the next job scheduler id, read from WorkManager's database under the
 * key next_job_scheduler_id. It keeps the returned value within 0 to maxId.
 */
package app.work.ids;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import java.util.concurrent.Callable;

public final class JobIdAllocator implements Callable {
    public final IdGenerator idGenerator;
    public final int maxId;

    public JobIdAllocator(IdGenerator idGenerator, int i) {
        this.idGenerator = idGenerator;
        this.maxId = i;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.idGenerator.a;
        int nextId = IdGeneratorKt.a(workDatabase, "next_job_scheduler_id");
        // Out of range: restart the sequence from zero
        if (nextId < 0 || nextId > this.maxId) {
            PreferenceDao preferenceDao = workDatabase.x();
            ((PreferenceDao_Impl) preferenceDao).b(new Preference("next_job_scheduler_id", 1L));
            nextId = 0;
        }
        return Integer.valueOf(nextId);
    }
}
