/*
 * Runs only StartScreen.start through JUnitCore, prints each failure's trace and an OK or FAILED
 * line, then exits with 0 or 1.
 */
package com.example.infoxmed_android;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * The start outside surefire: mvn test-compile exec:exec@start [-Dstart.activity=... -Dstart.extras=k=v,...]
 */
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(StartScreen.class, "start"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println("start: " + (result.wasSuccessful() ? "OK" : "FAILED"));
        // A nonzero code lets the invoking build step fail along with the test.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
