/*
 * Wraps another file system and passes most calls straight through, but changes three of them.
 * metadataOrNull copies metadata that has a symlink target into a new FileMetadata, list returns
 * the delegate's entries sorted, and sink first creates any missing ancestor directories. The only
 * state is the delegate given at construction.
 */
package app.filesystem

import lg.v_2
import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

/**
 * A [FileSystem] which forwards all operations to another file system.
 */
class ForwardingFileSystem(
  delegate: v_2,
) : FileSystem() {

  val delegate: FileSystem = delegate

  override fun canonicalize(path: Path): Path = delegate.canonicalize(path)

  override fun metadataOrNull(path: Path): FileMetadata? {
    val metadata = delegate.metadataOrNull(path) ?: return null

    // Rebuild the metadata when it carries a symlink target.
    if (metadata.symlinkTarget != null) {
      // The copy carries over every field, extras included, so callers see the same values in a
      // new object.
      return FileMetadata(
        isRegularFile = metadata.isRegularFile,
        isDirectory = metadata.isDirectory,
        symlinkTarget = metadata.symlinkTarget,
        size = metadata.size,
        createdAtMillis = metadata.createdAtMillis,
        lastModifiedAtMillis = metadata.lastModifiedAtMillis,
        lastAccessedAtMillis = metadata.lastAccessedAtMillis,
        extras = metadata.extras,
      )
    }

    return metadata
  }

  override fun list(dir: Path): List<Path> {
    val result = mutableListOf<Path>()
    for (path in delegate.list(dir)) {
      result += path
    }
    // Sorting uses Path's natural ordering, so the returned order does not depend on the order the
    // delegate lists entries in.
    result.sort()
    return result
  }

  override fun openReadOnly(file: Path): FileHandle = delegate.openReadOnly(file)

  override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle =
    delegate.openReadWrite(file, mustCreate, mustExist)

  override fun source(file: Path): Source = delegate.source(file)

  override fun sink(file: Path): Sink {
    // Ensure that the ancestors exist.
    var parent = file.parent
    if (parent != null) {
      val directoriesToCreate = ArrayDeque<Path>()
      // Walks upward until it reaches an existing ancestor or the root. exists goes through this
      // wrapper's metadataOrNull. For a/b/c/d.txt where only a exists, the queue ends as [a/b,
      // a/b/c].
      while (parent != null && !exists(parent)) {
        directoriesToCreate.addFirst(parent)
        parent = parent.parent
      }
      // Because addFirst put the outermost missing directory first, each createDirectory runs
      // after its own parent exists.
      for (directory in directoriesToCreate) {
        delegate.createDirectory(directory)
      }
    }

    return delegate.sink(file)
  }

  override fun appendingSink(file: Path): Sink = delegate.appendingSink(file)

  override fun createDirectory(dir: Path) = delegate.createDirectory(dir)

  override fun atomicMove(source: Path, target: Path) = delegate.atomicMove(source, target)

  override fun delete(path: Path) = delegate.delete(path)

  override fun createSymlink(
    source: Path,
    target: Path,
  ) = delegate.createSymlink(source, target)

  override fun toString() = "${this::class.simpleName}($delegate)"
}
