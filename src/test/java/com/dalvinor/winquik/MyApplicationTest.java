/*
 * Checks the application object that Robolectric starts. It must be the MyApplication singleton,
 * the Branch library must have an instance, and the package check must return false.
 */
package com.dalvinor.winquik;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import io.branch.referral.Branch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsWithBranchAndTheStandInPackageCheckFails() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertNotNull(Branch.getInstance());
        assertFalse(app.isWinquikPackage());
    }
}
