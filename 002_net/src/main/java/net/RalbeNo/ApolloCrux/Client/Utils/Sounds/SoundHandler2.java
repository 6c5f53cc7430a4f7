/*
 * Declares an empty class with no fields or methods.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Sounds;

public class SoundHandler2 {
}
