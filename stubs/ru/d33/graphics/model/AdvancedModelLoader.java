// Stand-in for the OBJ loader: finds assets/<namespace>/<path> on the class path, throws when it is missing.
package ru.d33.graphics.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.minecraft.util.ResourceLocation;

public final class AdvancedModelLoader {
	public static IModelCustom loadModel(ResourceLocation resource) {
		String path = "assets/" + resource.getNamespace() + "/" + resource.getPath();
		InputStream in = AdvancedModelLoader.class.getClassLoader().getResourceAsStream(path);
		if (in == null) {
			throw new IllegalArgumentException("Model not found: " + path);
		}
		try {
			in.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return () -> { };
	}
}
