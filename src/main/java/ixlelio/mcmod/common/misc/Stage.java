/*
 * Three-state progress marker: not started, in progress, or finished.
 */
package ixlelio.mcmod.common.misc;

public enum Stage {
NOT_DOING,
DOING,
DONE,
}
