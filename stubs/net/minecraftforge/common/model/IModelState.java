// Stand-in for Forge's IModelState: the transforms a model is baked with.
package net.minecraftforge.common.model;

public interface IModelState {
}
