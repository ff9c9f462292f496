package stubs.print;

// Stand-in of Android's print service (the print spooler and its dialog), which Robolectric lacks: each print job the
// app hands to PrintManager is kept with its name, document adapter and attributes, as the system's print dialog
// would receive it; jobs() gives a test what the app asked to print.

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;

@Implements(PrintManager.class)
public class ShadowPrintManager {
    /** One job handed to the print service. */
    public static final class Job {
        public final String name;
        public final PrintDocumentAdapter document;
        public final PrintAttributes attributes;

        Job(String name, PrintDocumentAdapter document, PrintAttributes attributes) {
            this.name = name;
            this.document = document;
            this.attributes = attributes;
        }
    }

    private static final List<Job> jobs = new ArrayList<>();
    private static Object owner;

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        if (documentAdapter == null) throw new IllegalArgumentException("documentAdapter cannot be null");
        synchronized (jobs) {
            current().add(new Job(printJobName, documentAdapter, attributes));
        }
        // The job's own state lives in the spooler's dialog, which is not shown here.
        return null;
    }

    /** The jobs the app has handed to the print service in the running test. */
    public static List<Job> jobs() {
        synchronized (jobs) {
            return new ArrayList<>(current());
        }
    }

    /** The jobs of the running test's application; a new application starts with none. */
    private static List<Job> current() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            jobs.clear();
        }
        return jobs;
    }
}
