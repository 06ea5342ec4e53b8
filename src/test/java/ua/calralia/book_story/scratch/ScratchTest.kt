package ua.calralia.book_story.scratch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.LocalFolderDocumentsProvider
import ua.calralia.book_story.DaggerApplication_HiltComponents_SingletonC
import ua.calralia.book_story.Hilt_Application
import ua.calralia.book_story.browse.EpubFiles
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @get:Rule val temp = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    @Test fun t() {
        val books = temp.newFolder("Books")
        EpubFiles.book(File(books, "alpha.epub"), "Alpha Book", "Ann")
        File(books, "broken.epub").writeText("x")
        EpubFiles.book(File(books, "Sub/gamma.epub"), "Gamma Book", "Gil")
        LocalFolderDocumentsProvider.install(app, books)
        println("PERMS " + app.contentResolver.persistedUriPermissions.map { it.uri.toString() + " " + it.isReadPermission })
        val c = (app as Hilt_Application).generatedComponent() as DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
        val repo = c.fileSystemRepositoryProvider.get()
        runBlocking {
            try {
                val settings = c.settingsManagerProvider.get()
                repeat(100) { if (!settings.isReady.value) Thread.sleep(20) }
                println("EXT " + settings.browseIncludedFilterItems.value)
                println("UC " + ua.calralia.book_story.domain.use_case.file_system.GetFilesUseCase(repo, settings).execute(""))
                val files = repo.getFiles("")
                println("FILES $files")
                for (f in files) println("BOOK " + repo.getBookFromFile(f.path))
            } catch (e: Throwable) { e.printStackTrace(System.out) }
        }
    }
}
