/*
 * Thread subclass holding a fixed revision of 15, with an empty run body.
 */
package noppes.npcs.client;

public class VersionChecker extends Thread{
private int revision = 15;

public void run() {
}

}
