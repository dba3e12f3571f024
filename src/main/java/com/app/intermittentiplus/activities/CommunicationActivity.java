/*
 * The screen collects a list of picked workers, builds an XML form for their intermittent-work
 * communication, and emails it as an attachment with a prefilled body and link. The picker result
 * fills the workers list, which the RecyclerView adapter shows. exportWorkersXml and shareByEmail
 * read that list along with the annulled flag and the company preferences. exportWorkersXml writes
 * the file named by attachmentName into the cache directory and records each filled slot in the
 * Communication table. shareByEmail attaches that file only if it exists and is readable;
 * otherwise it shows a failure toast.
 */
package com.app.intermittentiplus.activities;

import database.AppDatabaseHolder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Switch;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import model.WorkerEntry;

import com.app.App;
import com.app.intermittentiplus.R;

import app.pdf.DateFormats;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

import preferences.PreferenceStore;

import listeners.AnnulmentChangeListener;
import listeners.ChooserResultCallback;
import listeners.SelectWorkersClickListener;
import listeners.SendEmailClickListener;
import listeners.WorkerPickResultCallback;

import app.ui.workers.WorkerAdapter;

public class CommunicationActivity
		extends AppCompatActivity
		implements WorkerAdapter.WorkerActionListener {

	/**
	 * File name, inside the cache directory, of the attachment. Both exportWorkersXml and
	 * shareByEmail build a File from it, so it has to be assigned before either runs.
	 */
	public static String attachmentName;
	public Button selectWorkersButton;
	public Button sendEmailButton;
	public Switch annulmentSwitch;
	public RecyclerView recyclerView;
	public ActivityResultLauncher<Intent> workerPickerLauncher;
	public WorkerAdapter adapter;
	public ArrayList<WorkerEntry> workers;
	/**
	 * Annulment flag. 1 means annulled, and shareByEmail treats any other value as not annulled.
	 * The value is copied as-is into the XML ANannullamento field and the C_DELETE column.
	 */
	public int annulled;
	/**
	 * When true, shareByEmail opens the chooser through chooserLauncher; when false, through plain
	 * startActivity. onStop clears it.
	 */
	public boolean started;
	public ActivityResultLauncher<Intent> chooserLauncher;

	public CommunicationActivity() {
		annulled = 0;
	}

	/**
	 * Builds the form as a DOM and stores filled worker rows in the database. It serializes the
	 * DOM to a temporary dummy.xml, then rewrites that file into the attachment with line breaks
	 * placed inside the tags.
	 */
	public static void exportWorkersXml(CommunicationActivity activity) {

		// Use the factory to create the DocumentBuilder object; keep in mind that this can
		// throw ParserConfigurationException.
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		// Create a DOM object to work inside
		Document dom = docBuilder.newDocument();
		dom.setXmlStandalone(true);
		// The still-empty document is serialized first. Its text is kept in s and written,
		// trimmed, as the first line of the attachment, ahead of the body read back from
		// dummy.xml.
		String s = null;
		try {
			Source source = new DOMSource(dom);
			StringWriter stringWriter = new StringWriter();
			Result result = new StreamResult(stringWriter);
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(source, result);
			s = stringWriter.toString();
		} catch (TransformerException e) {
			e.printStackTrace();
		}


		// Create the element (node)
		Element rootElement = dom.createElement("moduloIntermittenti");
		// Declares the xfa prefix on the root through the reserved xmlns namespace. No element
		// here uses the prefix, so it appears only as an attribute in the output.
		rootElement.setAttributeNS("http://www.w3.org/2000/xmlns/",
				"xmlns:xfa",
				"http://www.xfa.org/schema/xfa-data/1.0/");

		Element parentCampi = dom.createElement("Campi");
		Element child1 = dom.createElement("CFdatorelavoro");
		Element child2 = dom.createElement("BCbarcodeModello01");
		// Two elements share the name BCbarcodeModello01 and carry the same fixed model code, so
		// that element appears twice in the output.
		Element child3 = dom.createElement("BCbarcodeModello01");
		Element child4 = dom.createElement("EMmail");
		Element child5 = dom.createElement("ANannullamento");

		Text data_child1 = dom
				.createTextNode(
						PreferenceStore.getString("KEY_COMPANY_TAX_CODE",
								""));
		Text data_child2 = dom.createTextNode("ML-15-01");
		Text data_child3 = dom.createTextNode("ML-15-01");
		// The email field is read from the KEY_COMPANY_NAME preference, with the default_email
		// string passed as the fallback.
		Text data_child4 = dom.createTextNode(
				PreferenceStore
						.getString("KEY_COMPANY_NAME", activity
								.getString(R.string.default_email)));
		Text data_child5 = dom.createTextNode("" + activity.annulled);

		// The fixed fields are appended to Campi before the loop, so in the output they precede
		// every worker group.
		parentCampi.appendChild(child1);
		parentCampi.appendChild(child2);
		parentCampi.appendChild(child3);
		parentCampi.appendChild(child4);
		parentCampi.appendChild(child5);

		child1.appendChild(data_child1);
		child2.appendChild(data_child2);
		child3.appendChild(data_child3);
		child4.appendChild(data_child4);
		child5.appendChild(data_child5);

		// Always emits exactly ten worker slots, numbered 1 to 10 in the element names. Workers
		// past the tenth are neither written nor stored, and slots beyond the list size get empty
		// elements.
		for (int i = 0; i < 10; i++) {
			Node child6 = dom.createElement("CFlavoratore" + (i + 1));
			Node child7 = dom
					.createElement("CCcodcomunicazione" + (i + 1));
			Node child8 = dom.createElement("DTdatainizio" + (i + 1));
			Node child9 = dom.createElement("DTdatafine" + (i + 1));


			String name = "";
			String codice = "";
			String codice_c = "";
			String data_i = "";
			String data_f = "";

			if (i < activity.workers.size()) {
				name = activity.workers.get(i).name;
				codice = activity.workers.get(i).companyTaxCode;
				codice_c = activity.workers.get(i).communicationCode;
				data_i = DateFormats.formatSlash(activity.workers.get(i).startDate);
				// The end date is written only when it falls strictly after the start. For a
				// worker who starts and ends on the same day, DTdatafine stays empty.
				if (activity.workers.get(i).startDate
						.before(activity.workers.get(i).endDate))
					data_f = DateFormats.formatSlash(activity.workers.get(i).endDate);
			}
			Text data_child6 = dom.createTextNode(codice);
			Text data_child7 = dom.createTextNode(codice_c);
			Text data_child8 = dom.createTextNode(data_i);
			Text data_child9 = dom.createTextNode(data_f);


			child6.appendChild(data_child6);
			child7.appendChild(data_child7);
			child8.appendChild(data_child8);
			child9.appendChild(data_child9);

			// Only slots whose worker has a non-empty companyTaxCode are stored. For the row, an
			// empty end date is replaced by the start date: a start of 05/03/2024 with no later
			// end stores END_DATE 05/03/2024. The XML keeps its empty element because its text
			// node was already built.
			if (!codice.isEmpty()) {
				if (data_f.isEmpty())
					data_f = data_i;
				ContentValues cv = new ContentValues();
				cv.put("NAME", name);
				cv.put("COMPANY_TAX_CODE", codice);
				cv.put("COMPANY_COMMUNICATION_CODE", codice_c);
				cv.put("START_DATE", data_i);
				cv.put("END_DATE", data_f);
				cv.put("C_DELETE", String.valueOf(activity.annulled));
				AppDatabaseHolder.getSession()
						.getDatabase()
						.insert("Communication",
								null,
								cv);
				AppDatabaseHolder.getSession().close();
			}

			// Each slot adds its four elements in this order: tax code, communication code, start,
			// end.
			parentCampi.appendChild(child6);
			parentCampi.appendChild(child7);
			parentCampi.appendChild(child8);
			parentCampi.appendChild(child9);
		}




		// Add the node to the document
		rootElement.appendChild(parentCampi);

		dom.appendChild(rootElement);

		// Writes the full document to dummy.xml in the cache without an XML declaration.
		// Indentation puts each element on its own line, which the rewrite loop below works
		// through line by line.
		try {
			Source source = new DOMSource(dom);
			File f = new File(activity.getCacheDir(), "dummy.xml");
			FileWriter fileWriter = new FileWriter(f);
			StreamResult result = new StreamResult(fileWriter);
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,
					"yes");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(source, result);
			fileWriter.close();
		} catch (TransformerException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// f2 is the temporary file just written. f is the attachment, which FileWriter overwrites
		// from the start.
		File f2 = new File(activity.getCacheDir(), "dummy.xml");
		File f = new File(activity.getCacheDir(),
				attachmentName);

		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(f));
			writer.write(s.trim() + "\n");

			BufferedReader reader = new BufferedReader(new FileReader(f2));
			StringBuffer buffer = new StringBuffer();
			String line;
			// StringBuffer.append returns the buffer itself, so the left condition is never null.
			// It only accumulates s for the debug log, and the loop ends when dummy.xml runs out
			// of lines.
			while ((buffer = buffer.append(s)) != null && (line = reader
					.readLine()) != null) {
				StringBuffer sb2 = new StringBuffer(line.trim());
				// Root and Campi tag lines get a break before their final '>', so <Campi> becomes
				// <Campi, a newline, then >. XML allows whitespace before '>' in a tag.
				if (sb2.toString().contains("moduloIntermittenti") || sb2
						.toString()
						.contains("Campi")) {
					sb2.insert(sb2.length() - 1, "\n");
				} else {
					// An element with text gets a break before its first '>' and before its last
					// one. For example, <CFlavoratore1>X</CFlavoratore1> becomes <CFlavoratore1,
					// newline, >X</CFlavoratore1, newline, >. An empty element such as
					// <DTdatafine3/> gets a break before its '/'.
					if (sb2.charAt(sb2.length() - 2) != '/') {
						sb2.insert(sb2.indexOf(">"), "\n");
						sb2.insert(sb2.length() - 1, "\n");
					} else
						sb2.insert(sb2.lastIndexOf("/"), "\n");
				}

				// Processed lines are written without a trailing newline, so each line's closing
				// '>' runs straight into the next tag. The only real breaks are the inserted ones
				// and the one after the declaration.
				writer.write(sb2.toString());
				s = sb2.toString();
			}
			writer.flush();
			writer.close();
			reader.close();
			Log.d("abc", buffer.toString());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens an email chooser with recipients from preferences and a plain-text body listing the
	 * workers. The body includes a link to the PDF service that carries the same data as query
	 * parameters, and the attachment file is added as a stream.
	 */
	public static void shareByEmail(CommunicationActivity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_EMAIL,
				new String[]{
						PreferenceStore.getString("KEY_EMAIL_FIRST_RECIPIENT",
								activity
										.getString(R.string.default_email))
				}
		);

		// Both CC entries are always added, even when a preference returns its empty default.
		intent.putExtra(Intent.EXTRA_CC,
				new String[]{
						PreferenceStore.getString("KEY_EMAIL_CC_CLIENT", ""),
						PreferenceStore.getString("KEY_EMAIL_CC_ME", "")
				}
		);

		intent.putExtra(Intent.EXTRA_SUBJECT,
				activity.getString(R.string.email_subject));

		StringBuilder stringBuilder = new StringBuilder();

		// As in the XML, the sender email shown in the body comes from the KEY_COMPANY_NAME
		// preference.
		String email_mittente = PreferenceStore
				.getString("KEY_COMPANY_NAME", activity
						.getString(R.string.default_email));

		String annullato = activity
				.getString(activity.annulled == 1 ?
						R.string.yes : R.string.no);

		String codice_fiscale = PreferenceStore
				.getString("KEY_COMPANY_TAX_CODE", "");

		StringBuilder stringBuilder2 = new StringBuilder();

		// Unlike the XML, the body lists every worker with no cap of ten. It always prints the end
		// date, even when it equals the start date.
		for (int i = 0; i < activity.workers.size(); i++) {
			stringBuilder2.append(activity
					.getString(R.string.worker));

			stringBuilder2.append(" ");

			stringBuilder2.append(i + 1);

			stringBuilder2.append(" -> ");

			stringBuilder2
					.append(activity.getString(R.string.worker_tax_code));

			stringBuilder2.append(" ");

			stringBuilder2
					.append(activity.workers.get(i).companyTaxCode);

			stringBuilder2.append("; ");

			stringBuilder2.append(activity
					.getString(R.string.worker_communication_code));

			stringBuilder2.append(" ");

			stringBuilder2.append(activity.workers.get(i)
					.communicationCode);

			stringBuilder2.append("; ");

			stringBuilder2
					.append(activity.getString(R.string.worker_start_date));

			stringBuilder2.append(" ");

			stringBuilder2
					.append(new SimpleDateFormat("dd/MM/yyyy").format(
							activity.workers.get(i)
									.startDate));

			stringBuilder2.append("; ");

			stringBuilder2
					.append(activity.getString(R.string.worker_end_date));

			stringBuilder2.append(" ");

			stringBuilder2
					.append(new SimpleDateFormat("dd/MM/yyyy").format(
							activity.workers.get(i)
									.endDate));

			stringBuilder2.append(";");
			stringBuilder2.append("\n");
		}

		String body = activity
				.getString(R.string.company_email) + " " + email_mittente + "; " +
				activity
						.getString(R.string.company_taxcode) + " " + codice_fiscale + "; " +
				activity
						.getString(R.string.annullamento) + " " + annullato + ";\n" + stringBuilder2
				.toString();


		stringBuilder.append(body).
				append("\n").append(activity
				.getString(R.string.link_to_pdf_document)).append("\n");

		String running = "https://www.pdfservice.example/intermittentipdf/index1.htm?";
		String urls = running;

		String comp_email = PreferenceStore
				.getString("KEY_COMPANY_NAME", activity
						.getString(R.string.default_email));
		String cod_fiscale = PreferenceStore
				.getString("KEY_COMPANY_TAX_CODE", "");

		// The company tax code and email are percent-encoded, so characters such as '@' or '&'
		// cannot break the query string.
		urls += activity
				.getString(R.string.query_company_taxcode) + "=" + Uri.encode(cod_fiscale) + "&" + activity
				.getString(R.string.query_complete_company_email) + "=" + Uri.encode(comp_email);

		StringBuilder urls2 = new StringBuilder();

		// Worker parameters carry the 1-based index, e.g. the second worker's start date key ends
		// in "2=" followed by 05/03/2024; the codes are URL-encoded, the dates need not be.
		for (int i = 0; i < activity.workers.size(); i++) {
			urls2
					.append("&").append(activity.getString(R.string.query_worker_taxcode)).append(
					(i + 1) + "=").append(Uri.encode(activity.workers.get(i).companyTaxCode))
					.append("&").append(activity.getString(R.string.query_communication_code))
					.append((i + 1) + "=").append(Uri.encode(activity.workers.get(i).communicationCode))
					.append("&").append(activity.getString(R.string.query_start_date))
					.append((i + 1) + "=")
					.append(new SimpleDateFormat("dd/MM/yyyy").format(activity.workers
							.get(i).startDate))
					.append("&").append(activity.getString(R.string.query_end_date)).append(
					(i + 1) + "=")
					.append(new SimpleDateFormat("dd/MM/yyyy").format(activity.workers
							.get(i).endDate));
		}

		// The annulment checkbox is passed as percent-encoded brackets: [X] when annulled is 1,
		// otherwise [].
		String annull = "&annulla=";
		if (activity.annulled == 1) {
			annull+="%5BX%5D";
		} else {
			annull+="%5B%5D";
		}
		running = urls + urls2.toString() + annull;

		stringBuilder.append(running).append("\n\n").
				append(activity.getString(R.string.email_body));

		intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());

		File f = new File(activity.getCacheDir(),
				attachmentName);
		// Without a readable attachment, no email is offered and only a toast is shown.
		if (f.exists() && f.canRead()) {
			{
				Context context = activity.getApplicationContext();
				// The content URI comes from the FileProvider registered under the package name
				// plus .provider. That provider must cover the cache directory, or getUriForFile
				// throws.
				String authority =
						activity.getPackageName() + ".provider";
				File newFile = f.getAbsoluteFile();
				Uri uri = FileProvider.getUriForFile(
						context, authority, newFile);

				intent.putExtra(Intent.EXTRA_STREAM, uri);
				// Going through chooserLauncher sends the chooser result to ChooserResultCallback.
				// The else path starts the chooser without expecting a result.
				if (activity.started) {
					activity.chooserLauncher.
							launch(Intent.createChooser(intent, activity
									.getString(R.string.send_email)));
				} else {
					activity.startActivity(
							Intent.createChooser(intent, activity
									.getString(R.string.send_email)));
				}
			}
		} else {
			Toast.makeText(App.appContext,
					activity.getString(R.string.attachment_failed),
					Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_communication);
		getSupportActionBar().setHomeButtonEnabled(true);
		selectWorkersButton =
				findViewById(R.id.btn_select_workers);
		sendEmailButton = findViewById(R.id.btn_send_email);
		annulmentSwitch = findViewById(R.id.sw_annulamento);
		workers = new ArrayList<>();
		// The adapter shares this list, so changes to workers show after notifyDataSetChanged().
		adapter = new WorkerAdapter(this, workers, this, false, true);

		recyclerView = findViewById(R.id.recyclerView);
		RecyclerView.LayoutManager layoutManager =
				new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
		// Both launchers are registered during onCreate because the Activity Result API rejects
		// registration once the activity is started.
		workerPickerLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				new WorkerPickResultCallback(this));
		chooserLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				new ChooserResultCallback(this));
		selectWorkersButton
				.setOnClickListener(new SelectWorkersClickListener(this, 0));
		sendEmailButton.setOnClickListener(new SendEmailClickListener(this, 0));
		annulmentSwitch.setOnCheckedChangeListener(new AnnulmentChangeListener(this));
	}

	/**
	 * Selection changes need no handling here, because export and share use the whole list
	 * regardless of selection.
	 */
	@Override
	public final void onWorkerSelectionChanged(int position, boolean selected) {
	}

	@Override
	public final void onWorkerDeleted(int position) {
		// The adapter position matches the index in the shared workers list. The full refresh
		// rebinds every remaining row after the removal.
		workers.remove(position);
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result with request code 1 and non-null data replaces the whole worker
		// list with the worker_list extra.
		if (resultCode != Activity.RESULT_OK)
			return;
		if (requestCode == 1 && data != null) {
			workers.clear();
			ArrayList<WorkerEntry> list =
					data.getParcelableArrayListExtra("worker_list");
			workers.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Any menu item, including the home button enabled in onCreate, closes the screen.
		finish();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onStop() {
		// After the activity stops, shareByEmail uses plain startActivity until started is set
		// again.
		started = false;
		super.onStop();
	}
}
