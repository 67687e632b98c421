/*
 * Keeps the most recent log entries (tag, value and time) in memory, newest last, and prints each
 * one through UIHelper.showLog.
 */
package com.pritedex.log;

import com.pritedex.base.util.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class LoggerUtil {
    /**
     * Cap on kept entries: each add beyond 200 drops the oldest entry, so the list never holds
     * more than 200.
     */
    private static final int MAX_SIZE = 200;
    private static LoggerUtil instance;
    private final LinkedList<String> logs = new LinkedList<>();

    public static synchronized LoggerUtil instance() {
        if (instance == null) {
            instance = new LoggerUtil();
        }
        return instance;
    }

    public synchronized void addLog(String tag, Object value) {
        // Local wall-clock time with milliseconds; tag "app" and value "started" give an entry
        // like "14:03:07.250 app : started".
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        logs.addLast(time + " " + tag + " : " + value);
        if (logs.size() > MAX_SIZE) logs.removeFirst();
        UIHelper.showLog(tag, value);
    }

    /**
     * Returns a copy, so callers can iterate over it while other threads keep adding entries.
     */
    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public synchronized void clear() {
        logs.clear();
    }
}
