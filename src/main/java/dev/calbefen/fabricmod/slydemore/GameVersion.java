/*
 * Declares protocol-version accessors whose defaults return -1, meaning no value was supplied.
 */
package dev.calbefen.fabricmod.slydemore;

public interface GameVersion {
  default int getProtocolVersion() {
    return -1;
  }

  default int protocolVersion() {
    return -1;
  }
}
