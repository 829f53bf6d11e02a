// Stand-in for the OBJ loader's IModelCustom: a loaded model that draws nothing.
package ru.d33.graphics.model;

public interface IModelCustom {
	void renderAll();
}
