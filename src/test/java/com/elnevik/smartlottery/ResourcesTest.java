package com.elnevik.smartlottery;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void eachIdOfRNamesItsResourceInThePackage() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				String name = "com.elnevik.smartlottery:" + type.getSimpleName() + "/" + field.getName();
				assertEquals(name, resources.getResourceName(field.getInt(null)));
			}
		}
	}
}
