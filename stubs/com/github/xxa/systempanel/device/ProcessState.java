// Stand-in for the systempanel library: a small working replacement (running processes, exclusions,
// installed packages, /proc and thermal readings).
package com.github.xxa.systempanel.device;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of one process as read from /proc/PID; files that are missing or hidden read as empty.
 */
public class ProcessState {
    private static final long PAGE_SIZE = 4096;
    /** Clock ticks are USER_HZ (100 per second), so one tick is 10 ms. */
    private static final long MILLIS_PER_TICK = 10;

    private final int pid;

    public ProcessState(int pid) {
        this.pid = pid;
    }

    /**
     * One entry per numeric directory in /proc; empty when /proc cannot be listed.
     */
    public static List<ProcessState> all() {
        List<ProcessState> states = new ArrayList<>();
        File[] dirs = new File("/proc").listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir.getName().matches("\\d+")) {
                    states.add(new ProcessState(Integer.parseInt(dir.getName())));
                }
            }
        }
        return states;
    }

    public int getPid() {
        return pid;
    }

    /**
     * The command line up to its first NUL, trimmed; "" when unreadable.
     */
    public String getCommandLine() {
        String cmdline = read("cmdline");
        int end = cmdline.indexOf('\0');
        return (end >= 0 ? cmdline.substring(0, end) : cmdline).trim();
    }

    /**
     * Resident minus shared pages from statm, in bytes; 0 when unreadable.
     */
    public long getResidentNonSharedMemory() {
        String[] fields = read("statm").trim().split("\\s+");
        try {
            return (Long.parseLong(fields[1]) - Long.parseLong(fields[2])) * PAGE_SIZE;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * User plus system CPU time (stat fields 14 and 15), in milliseconds; 0 when unreadable.
     */
    public long getCpuTime() {
        String stat = read("stat");
        // The name in field 2 may hold spaces, so fields are counted from its closing parenthesis,
        // after which field 3 comes first.
        String[] fields = stat.substring(stat.lastIndexOf(')') + 1).trim().split("\\s+");
        try {
            return (Long.parseLong(fields[11]) + Long.parseLong(fields[12])) * MILLIS_PER_TICK;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private String read(String name) {
        try {
            return readFile(new File("/proc/" + pid + "/" + name));
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Reads a whole file as text; /proc and /sys files report no size, so it reads to the end.
     */
    static String readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
